/*
 * Hosts a vertical short-video pager: a ViewPager2 backed by MicroVideoAdapter shows one video per
 * page, plays the page that becomes selected and writes it to a local history table through
 * HaveSeenDao. onCreate picks one of three sources: a single detail fetched by id, a list passed
 * in the intent bundle, or pages that loadData requests according to keyType. Results arrive
 * through the videoList and videoDetail observers of MicroVideoViewModel. These observers feed the
 * adapter and clear the shared loading and empty flags, which the page callbacks check before
 * asking for more. EventBus events update follow state on loaded items and can force a given item
 * to play.
 */
package com.raltetix.micro.video.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MicroVideoAdapter
import com.raltetix.micro.video.adapter.viewholder.MicroVideoItemViewHolder
import com.raltetix.micro.video.databinding.ActivityMicroVideoBinding
import com.raltetix.modulehome.widget.shortvideo.ShortVideoManager
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.request.database.HaveSeenDao
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import com.raltetix.micro.video.viewmodel.MicroVideoViewModel
import com.raltetix.request.bean.EventData
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/microvideo/MicroVideoActivity")
class MicroVideoActivity : BaseMVVMActivity<MicroVideoViewModel>() {

    /**
     * Selects the branch in loadData. A value of 99 also switches on the adapter's editMode, and
     * values that loadData does not handle leave paging idle.
     */
    @Autowired(name = "INTENT_KEY_TYPE")
    @JvmField
    var keyType = 0

    /**
     * Read only by the keyType 99 page request.
     */
    @Autowired(name = "INTENT_MEMBER_ID")
    @JvmField
    var memberId = 0

    /**
     * Start page for a list passed through intentData, applied only when that list is shown.
     */
    var listPosition = 0

    var list: List<MicroVideoDetailBean>? = null

    /**
     * Holds the optional preloaded list and its start position.
     */
    @Autowired(name = "INTENT_DATA")
    @JvmField
    var intentData: Bundle? = null

    /**
     * Built on first use, so keyType must already be injected; the first access comes after inject
     * in onCreate.
     */
    private val adapter by lazy { createAdapter() }
    private fun createAdapter() = MicroVideoAdapter(this).apply {
        editMode = keyType == 99
    }

    private val binding get() = dataBinding as ActivityMicroVideoBinding

    /**
     * Holder whose video is playing. It is replaced on each selection and used to pause, resume,
     * release and rebind.
     */
    private var currentHolder: MicroVideoItemViewHolder? = null

    /**
     * True while a page request is out. It blocks loadData from scrolling and load-more until an
     * observer clears it.
     */
    private var loading = false

    /**
     * Set after an empty result or a single detail. It stops scroll prefetching and allows the
     * end-of-list toast.
     */
    private var empty = false

    private val dao by lazy { createDao() }

    private fun createDao(): HaveSeenDao {
        return MicroVideoDatabase.getDatabase(this).videoDao()
    }

    /**
     * -1 means no single video. Otherwise onCreate loads that detail, and list results scroll to
     * the item carrying this id.
     */
    @Autowired(name = "INTENT_ID")
    @JvmField
    var id = -1

    /**
     * Last page asked for. loadData raises it before each request, so a passed 0 requests page 1;
     * at -1 nothing is requested at start.
     */
    @Autowired(name = "INTENT_PAGE_NUMBER")
    @JvmField
    var pageNumber = -1

    /**
     * finishLoadMore(2000) ends the footer animation after 2000 ms whether or not data arrives. A
     * new page is requested only when none is in flight.
     */
    private val loadMoreListener = OnLoadMoreListener { refreshLayout ->
        refreshLayout.finishLoadMore(2000)
        if (!loading) {
            loadData(true)
        }
    }

    /**
     * Each handled branch raises pageNumber and sets loading before requesting. For 98 the page is
     * read from the history table and pushed straight into videoList, so the same observer handles
     * every branch.
     */
    private fun loadData(onLoadMore: Boolean) {
        when (keyType) {
            99 -> {
                pageNumber++
                loading = true
                viewModel.loadVideoPage(memberId, pageNumber, onLoadMore)
            }
            1, 2, 3 -> {
                pageNumber++
                loading = true
                viewModel.requestVideos(keyType, pageNumber, onLoadMore)
            }
            98 -> {
                pageNumber++
                loading = true
                val list = dao.getHaveSeenPage(pageNumber)
                viewModel.videoList.value = list
            }
            else -> loading = false
        }
    }

    /**
     * On the first selection there is no earlier holder to release, so the holder is looked up
     * directly, and if that page is not laid out yet nothing plays.
     */
    private fun handlePageSelected(position: Int) {
        LogUtils.logInfoTagged(TAG, "onHandlePageSelected.position=$position")
        if (currentHolder != null) {
            updateCurrentHolder(position)
        } else {
            // ViewPager2's first child is its internal RecyclerView, which is how the page holders
            // are reached.
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            if (recyclerView.findViewHolderForLayoutPosition(position) is MicroVideoItemViewHolder) {
                currentHolder =
                    recyclerView.findViewHolderForLayoutPosition(position) as MicroVideoItemViewHolder
                // Whatever playVideo returns, if non-null, is stamped with the current time and
                // stored as history, which the 98 branch of loadData pages through.
                currentHolder?.playVideo()?.apply {
                    dbUpdateTime = System.currentTimeMillis()
                    dao.insert(this)
                }
            }
        }
    }

    /**
     * 更新当前的holder item
     * @param position Int
     */
    private fun updateCurrentHolder(position: Int) {
        // 释放上一个播放的视频
        currentHolder?.shortVideoView?.release()
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForLayoutPosition(position)
        if (holder is MicroVideoItemViewHolder) {
            currentHolder =
                recyclerView.findViewHolderForLayoutPosition(position) as MicroVideoItemViewHolder
            currentHolder?.playVideo()?.apply {
                dbUpdateTime = System.currentTimeMillis()
                dao.insert(this)
            }
        } else if (holder == null) {
            // A null holder means no page is laid out at that position, and the screen then
            // closes.
            finish()
        }
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf(
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_micro_video
    }

    override fun getViewModelClass(): Class<MicroVideoViewModel> =
        MicroVideoViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and registration come before super.onCreate, so the autowired fields are set
        // before anything below reads them, including the lazy adapter.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false)
            .keyboardEnable(false).init()
        // Without intentData the start position falls back to 0 and list stays null.
        listPosition = intentData?.getInt("INTENT_KEY_MICRO_VIDEO_LIST_POSITION") ?: 0
        @Suppress("UNCHECKED_CAST")
        list = intentData?.getSerializable("INTENT_KEY_MICRO_VIDEO_LIST") as List<MicroVideoDetailBean>?
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            private var dragging = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                LogUtils.logErrorTagged(TAG, "onPageScrollStateChanged.state=$state")
                // The toast shows only if the pager returns to idle (0) with no settling (2) phase
                // since the last idle, empty is set and the last scrolled position is the final
                // item.
                if (state == 2) {
                    dragging = true
                }
                if (state == 0) {
                    if (!dragging && empty) {
                        if (lastPosition == adapter.itemCount - 1) {
                            ToastUtils.showToast(this@MicroVideoActivity, "没有更多数据了！")
                        }
                    }
                    dragging = false
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                LogUtils.logErrorTagged(
                    TAG,
                    "onPageScrolled.position=$position positionOffset=$positionOffset positionOffsetPixels=$positionOffsetPixels"
                )
                lastPosition = position
                if (!empty) {
                    if (!loading) {
                        // Prefetches within the last two pages: with 10 items, position 8 > 7
                        // triggers a load, while position 7 does not.
                        if (position > adapter.itemCount - 3) {
                            loadData(false)
                        } else if (position == adapter.itemCount - 1) {
                            loadData(true)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handlePageSelected(position)
            }
        })
        binding.viewPager.adapter = adapter
        // A given id wins over a passed list, and paged loading is the fallback.
        if (id != -1) {
            viewModel.loadVideoDetail(id)
        } else {
            LogUtils.logInfoTagged(TAG, "onCreate.list=$list")
            LogUtils.logInfoTagged(TAG, "onCreate.position=$listPosition")
            if (!list.isNullOrEmpty()) {
                adapter.setItems(list)
                // Position 0 needs no scroll because the pager starts there.
                if (listPosition != 0) {
                    val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
                    recyclerView.scrollToPosition(listPosition)
                }
            } else {
                // pageNumber still at -1 means no source was given, so the pager stays empty.
                if (pageNumber != -1) {
                    loadData(false)
                }
            }
        }
        // Every result clears loading. An empty result marks the end, turns off load-more and
        // reports no more data to the refresh layout.
        viewModel.videoList.observe(this, { list ->
            binding.refreshLayout.finishRefresh(0, true, list.isNullOrEmpty())
            empty = list.isNullOrEmpty()
            binding.refreshLayout.setEnableLoadMore(!list.isNullOrEmpty())
            loading = false
            if (list.isNullOrEmpty()) {
                // Rolls back the page just asked for, so the next load retries it. For example, an
                // empty page 3 sets pageNumber to 2 and the next request is page 3 again. Page 1
                // is not rolled back.
                if (pageNumber > 1) {
                    //无数据时page需要减一
                    pageNumber--
                }
            } else {
                adapter.setItems(list)
                // Scrolls to each item whose id matches, so with duplicates the last match is
                // shown.
                if (id != -1) {
                    list.forEachIndexed { index, microVideoDetailBean ->
                        if (microVideoDetailBean.id == id) {
                            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
                            recyclerView.scrollToPosition(index)
                        }
                    }
                }
            }
        })
        // A single detail is shown alone, and empty is set so scrolling never asks for more pages.
        viewModel.videoDetail.observe(this, {
            binding.refreshLayout.finishRefresh(0, true, true)
            empty = true
            binding.refreshLayout.setEnableLoadMore(false)
            loading = false
            val list = mutableListOf<MicroVideoDetailBean>()
            list.add(it)
            adapter.setItems(list)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current holder's players and the shared ShortVideoManager before leaving
        // the bus.
        currentHolder?.shortVideoView?.releaseAllVideos()
        ShortVideoManager.getInstance().release()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: EventData<Any>) {
        LogUtils.logInfoTagged(TAG, "onEventDataChange.data=$data")
        // Follow events carry either a bean, whose userId is used, or a bare Int userId. Every
        // loaded item of that user is updated, and the playing holder is rebound so its view
        // reflects the change.
        if (data.data is MicroVideoDetailBean) {
            val bean = data.data as MicroVideoDetailBean
            when (data.type) {
                10002 -> {
                    //关注
                    val userId = bean.userId
                    val list = adapter.items
                    list.forEach {
                        if (it.userId == userId) {
                            it.isSubscribed = true
                        }
                        if (it == currentHolder?.videoBean) {
                            currentHolder?.bind(it)
                        }
                    }
                }
                10003 -> {
                    //取关
                    val userId = bean.userId
                    val list = adapter.items
                    list.forEach {
                        if (it.userId == userId) {
                            it.isSubscribed = false
                        }
                        if (it == currentHolder?.videoBean) {
                            currentHolder?.bind(it)
                        }
                    }
                }
                // Plays the item matching the bean through the normal selection path. An item not
                // in the adapter (index below 0) is ignored.
                10006 -> {
                    val position = adapter.indexOfItem(bean)
                    LogUtils.logErrorTagged(TAG, "onEventDataChange.position=$position")
                    if (position >= 0) {
                        handlePageSelected(position)
                    }
                }
            }
        } else if (data.data is Int) {

            // Same follow handling as the bean branch, with the user id taken directly from the
            // payload.
            when (data.type) {
                10003 -> {
                    //取关
                    val userId = data.data
                    val list = adapter.items
                    list.forEach {
                        if (it.userId == userId) {
                            it.isSubscribed = false
                        }
                        if (it == currentHolder?.videoBean) {
                            currentHolder?.bind(it)
                        }
                    }
                }
                10002 -> {
                    //关注
                    val userId = data.data
                    val list = adapter.items
                    list.forEach {
                        if (it.userId == userId) {
                            it.isSubscribed = true
                        }
                        if (it == currentHolder?.videoBean) {
                            currentHolder?.bind(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the playing holder is paused.
     */
    override fun onPause() {
        super.onPause()
        currentHolder?.shortVideoView?.pause()
    }

    /**
     * Resumes the same holder that onPause paused.
     */
    override fun onResume() {
        super.onResume()
        currentHolder?.shortVideoView?.resume()
    }
}
