/*
 * Shows a column of a TV or radio channel, with a video player above a two-column grid of items
 * that loads page by page. onCreate sets up the player and grid, observes columnDetail and loads
 * page 1 for the id from the intent. Each load-more raises page and requests the next page, whose
 * result comes back through the same observer. onDataLoaded ends the load-more, sets the title,
 * switches to radio presentation for type 2, and either fills the grid (page 1) or appends to it.
 * A tapped item, and the first item of page 1, go through showColumn, which selects it, sets up
 * the player, reports statistics and may start playback.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.TVRadioDetailColumnAdapter
import com.raltetix.modulehome.databinding.ActivityTvColumnDetailBinding
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.viewmodel.TelevisionViewModel
import com.raltetix.request.bean.TVRadioColumnDetailBean
import com.raltetix.request.bean.TVRadioColumnItem
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.raltetix.modulehome.callback.OnItemClickListener
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class TVColumnDetailActivity : BaseMVVMActivity<TelevisionViewModel>() {
    private var channelId = -1
    /**
     * The last page requested. It starts at 1 and only grows, and onDataLoaded appends whenever it
     * is above 1.
     */
    private var page = 1
    private var selectedItem: TVRadioColumnItem? = null
    private val adapter by lazy {
        TVRadioDetailColumnAdapter(this).apply {
            itemClickListener = (object : OnItemClickListener<TVRadioColumnItem> {
                override fun onItemClick(t: TVRadioColumnItem?, position: Int): Boolean {
                    t?.let {
                        showColumn(it)
                    }
                    return true
                }
            })
        }
    }
    private val mBinding get() = dataBinding as ActivityTvColumnDetailBinding
    
    /**
     * Binds the bridge as actions and the load-more listener as loadMoreListener for the layout.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> = mutableMapOf<Int, Any>(
        BR.actions to ColumnDetailBridge(),
        BR.loadMoreListener to loadMoreListener
    )
    
    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }
    
    /**
     * Completion is not signalled here but in onDataLoaded, when the page arrives. For example,
     * the first load-more after page 1 requests page 2.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.loadColumnDetail(channelId, page)
    }
    
    inner class ColumnDetailBridge {
        fun close() {
            finish()
        }
        
        /**
         * Shares the latest loaded column detail, not the selected item, so nothing happens before
         * the first load. A successful share reports statistics code 4 for the id from the intent.
         */
        fun share() {
            viewModel.columnDetail.value?.let {
                ShareDialog.Builder(this@TVColumnDetailActivity)
                    .setLink(it.shareUrl, it.title, "", it.shareImage)
                    .setListener(object : ShareDialog.ShareListener {
                        override fun onSuccess() {
                            StatisticsHelper.reportStatistics(channelId, 4)
                        }
                    })
                    .build()
                    .dialog.show()
            }
        }
    }
    
    override fun getLayoutId() = R.layout.activity_tv_column_detail
    override fun getViewModelClass() = TelevisionViewModel::class.java
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        
        channelId = intent.getIntExtra("INTENT_ID", -1)
        // Content draws under the status bar, so footerView is given the status bar's height.
        mBinding.footerView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this)
        )
        
        // videoPlayer config
        mBinding.videoPlayer.setAutoFullWithSize(false)
        mBinding.videoPlayer.setReleaseWhenLossAudio(false)
        mBinding.videoPlayer.setShowFullAnimation(true)
        mBinding.videoPlayer.titleTextView.visibility = View.GONE
        // The player's back button stays visible here, and fullscreen clicks go to
        // onFullscreenClick instead of the player's default listener.
        mBinding.videoPlayer.backButton.visibility = View.VISIBLE
        mBinding.videoPlayer.fullscreenButton.setOnClickListener(this::onFullscreenClick)
        
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = adapter
        
        // The observer is registered before the first load, so every page, including page 1,
        // arrives in onDataLoaded.
        viewModel.columnDetail.observe(this, this::onDataLoaded)
        
        viewModel.loadColumnDetail(channelId, page)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logError("[$this].onDestroy")
        GSYVideoManager.releaseAllVideos()
    }
    
    override fun onPause() {
        super.onPause()
        LogUtils.logError("[$this].onPause")
        GSYVideoManager.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        GSYVideoManager.onResume(true)
    }
    
    private fun onFullscreenClick(v: View?) {
        // 创造全屏显示
        val orientationUtils = OrientationUtils(this, mBinding.videoPlayer)
        if (orientationUtils.isLand != 1) {
            orientationUtils.resolveByClick()
        }
        mBinding.videoPlayer.startWindowFullscreen(this, false, true)
    }
    
    private fun onDataLoaded(data: TVRadioColumnDetailBean) {
        // Ends the load-more with no delay and reports success. The third argument is true when
        // this page is null or empty, which tells the refresh layout there is no more data.
        mBinding.refreshLayout.finishLoadMore(0, true,
            data.items.isNullOrEmpty())
        mBinding.titleView.text = data.title
        
        // Only type 2 switches to radio presentation. There is no else branch, so other types keep
        // the player as set up in onCreate.
        if (data.type == 2) {
            mBinding.videoPlayer.fullscreenButton.visibility = View.GONE
            Glide.with(this)
                .load(R.drawable.img_radio_gif)
                .into(mBinding.videoPlayer.radioBackground)
            
            mBinding.videoPlayer.showRadioBackground()
        }
        
        // Later pages are appended even when they are empty, so an empty page 3 leaves the grid
        // and the empty layout as they were.
        if (page > 1) {
            adapter.addItems(data.items)
        } else {
            if (data.items.isNullOrEmpty()) {
                // empty layout
                mBinding.recyclerView.visibility = View.GONE
                mBinding.emptyDataLayout.visibility = View.VISIBLE
            } else {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.emptyDataLayout.visibility = View.GONE
                adapter.setItems(data.items)
            }
        }
        
        // A non-empty first page selects its first item; later pages keep the one that is playing.
        if (page == 1 && !data.items.isNullOrEmpty()) {
            showColumn(data.items[0])
        }
    }
    
    /**
     * Each selection, whether tapped or automatic on page 1, marks the item, sets up the player
     * with its link and title, and reports statistics code 4 for the item's id. Playback starts
     * only when VideoNetworkHelper.canAutoPlay allows it.
     */
    private fun showColumn(column: TVRadioColumnItem) {
        selectedItem = column
        adapter.setSelectedItem(column)
        mBinding.videoPlayer.setUp(column.link, true, column.title)
        StatisticsHelper.reportStatistics(column.id, 4)
        if (VideoNetworkHelper.canAutoPlay(this)) {
            mBinding.videoPlayer.startPlayLogic()
        }
    }
}
