/*
 * Shows a vertically paged list of short videos and plays the one on the current page. The initial
 * list comes from one of four sources, in this order: a list passed in the intent, a given column
 * page, a column located by video id, or a single video id. Loads are started through the view
 * model. Results come back through two LiveData streams: videoDetail carries a page and its state,
 * and it feeds videoList, which appends items to the adapter. The loading and noMoreData flags
 * gate further page requests. currentHolder tracks the playing item so that lifecycle callbacks
 * can pause, resume and release it.
 */
package com.raltetix.modulehome.activity

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SVideoAdapter
import com.raltetix.modulehome.databinding.ActivityShortVideoBinding
import com.raltetix.modulehome.viewholder.SVideoItemViewHolder
import com.raltetix.modulehome.viewmodel.ShortVideoViewModel
import com.raltetix.modulehome.widget.shortvideo.ShortVideoManager
import com.raltetix.request.bean.ShortVideoItem
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * 短视频列表界面
 */
@Route(path = "/home/ShortVideoActivity")
class ShortVideoActivity : BaseMVVMActivity<ShortVideoViewModel>() {

    /**应用栏目ID*/
    @JvmField
    @Autowired(name = "INTENT_COLUMN_ID")
    var columnId: String = ""

    /**要播放短视频的id*/
    @JvmField
    @Autowired(name = "INTENT_ID")
    var videoId: Int = -1

    /**
     * Holds -1 when no page was passed. loadPage increments it before each request, so after a
     * request it is the last requested page.
     */
    @JvmField
    @Autowired(name = "INTENT_PAGE_NUMBER")
    var pageNumber: Int = -1

    /**
     * Wraps the serialized ShortVideoItem list under the same key. start builds it.
     */
    @JvmField
    @Autowired(name = "INTENT_DATA")
    var intentData: Bundle? = null

    // 当前显示的item
    private var currentHolder: SVideoItemViewHolder? = null
    /**
     * Set when a page request starts and cleared when either observer receives a result, so scroll
     * events don't fire overlapping requests.
     */
    private var loading: Boolean = false
    /**
     * Set when a page comes back empty, or for a single-video launch. It stops scroll-triggered
     * loading until a later non-empty or page-1 result clears it.
     */
    private var noMoreData: Boolean = false

    companion object Navigator {
        /**
         * A null pageNumber is sent as -1, which onCreate reads as "no page given".
         */
        fun start(
            context: Context,
            videoId: Int,
            columnId: String?,
            pageNumber: Int?,
            rawList: ArrayList<ShortVideoItem>
        ) {
            // The list goes inside its own Bundle, and onCreate reads it back with getSerializable
            // under the same key.
            val bundle = Bundle()
            bundle.putSerializable("INTENT_DATA", rawList)
            ARouter.getInstance()
                .build("/home/ShortVideoActivity")
                .withInt("INTENT_ID", videoId)
                .withString("INTENT_COLUMN_ID", columnId)
                .withInt("INTENT_PAGE_NUMBER", pageNumber ?: -1)
                .withBundle("INTENT_DATA", bundle)
                .navigation(context)
        }
    }

    private val binding: ActivityShortVideoBinding
        get() {
            return super.dataBinding as ActivityShortVideoBinding
        }

    override fun getLayoutId(): Int = R.layout.activity_short_video

    override fun getViewModelClass(): Class<ShortVideoViewModel> = ShortVideoViewModel::class.java

    /**
     * Exposes loadMoreListener to the layout, where the binding presumably attaches it to the
     * refresh layout's load-more event.
     */
    override fun getBindingVariables(): Map<Int, Any> = mutableMapOf(
        BR.loadMoreListener to loadMoreListener
    )

    /**
     * Without a column id this does nothing, and loading stays false. Example: launched with
     * pageNumber 2, the next call requests page 3.
     */
    private fun loadPage(refresh: Boolean) {
        if (!columnId.isNullOrEmpty()) {
            pageNumber++
            loading = true
            viewModel.loadColumnPage(columnId, pageNumber, refresh)
        }
    }

    /**
     * finishLoadMore(2000) closes the footer after two seconds whether or not a request is
     * started.
     */
    private val loadMoreListener = OnLoadMoreListener { refreshLayout ->
        refreshLayout.finishLoadMore(2000)
        if (!loading) loadPage(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the @Autowired fields are read further down in onCreate.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .keyboardEnable(false)
            .init()

        // 列表适配器
        val adapter = SVideoAdapter(this@ShortVideoActivity)
        // 监听滑动事件
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Scroll callbacks arrive continuously, so this guard keeps at most one request in
                // flight.
                if (noMoreData || loading) return

                // Prefetches near the end. With 10 items, positions 8 and 9 satisfy 8 > 7 and
                // trigger a load.
                if (position > adapter.itemCount - 3) {
                    loadPage(false)
                } else if (position == adapter.itemCount - 1) {
                    loadPage(true)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPositionSelected(position)
            }
        })
        binding.viewPager.adapter = adapter

        // The cast is nullable, so a missing bundle or key yields null and falls through to the
        // network paths.
        val rawList =
            intentData?.getSerializable("INTENT_DATA") as ArrayList<ShortVideoItem>?
        if (!rawList.isNullOrEmpty()) {
            // 直接使用已有的视频list
            viewModel.videoList.value = rawList
        } else {
            if (!columnId.isNullOrEmpty()) {
                // An explicit page takes precedence over locating the column by video id.
                if (pageNumber != -1) {
                    // 读取指定页的栏目列表
                    viewModel.refreshColumn(columnId, pageNumber)
                } else if (videoId != -1) {
                    // 读取栏目列表
                    viewModel.loadColumnVideos(videoId, columnId, false)
                }
            } else if (videoId != -1) {
                // 单独播放一个视频id
                noMoreData = true
                // A single video id has no column to page through, so pull-to-refresh is turned off.
                binding.smartRefreshLayout.setEnableRefresh(false)
                viewModel.loadShortVideo(videoId)
            }
        }
        // The list is appended to the adapter. An empty result steps pageNumber back, but never
        // below 1.
        viewModel.videoList.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            loading = false
            if (it.isNullOrEmpty()) {
                if (pageNumber > 1) {
                    pageNumber--
                }
            } else {
                adapter.addItems(it)
                // 初始播放位置
                if (videoId != -1) {
                    // i indexes the delivered list, not the whole adapter. If the id appears more
                    // than once, the last match is scrolled to.
                    for (i in it.indices) {
                        if (it[i].id == videoId) {
                            (binding.viewPager.getChildAt(0) as RecyclerView).scrollToPosition(i)
                        }
                    }
                }
            }
        }
        // Sets pageNumber from the server's page, then routes the items into videoList so the
        // videoList observer appends them.
        viewModel.videoDetail.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            pageNumber = it.page
            loading = false
            if (it.page == 1) {
                // 刷新成功
                binding.smartRefreshLayout.finishRefresh()
                // Load-more is turned off after a refresh and turned back on only in the
                // no-more-data branch, where the footer shows the finished state.
                binding.smartRefreshLayout.setEnableLoadMore(false)
                noMoreData = false
                viewModel.videoList.value = it.items
            } else if (!it.items.isNullOrEmpty()) {
                // 上拉加载，添加数据
                noMoreData = false
                viewModel.videoList.value = it.items
            } else {
                // 上拉加载，无更多数据
                pageNumber = it.page - 1
                noMoreData = true
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
                // In SmartRefreshLayout the arguments are no delay, success, and no more data,
                // which leaves the footer in its "no more" state.
                binding.smartRefreshLayout.finishLoadMore(0, true, true)
                if (it.isActiveLoading) {
                    ToastUtils.showToast(this, "没有更多数据了")
                }
            }
            // The whole detail object is broadcast after the list update, whatever branch was
            // taken.
            EventBus.getDefault().post(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current item's player, then the shared ShortVideoManager instance.
        currentHolder?.videoView?.releaseAllVideos()
        ShortVideoManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        currentHolder?.videoView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentHolder?.videoView?.resume()
    }

    /**
     * On the first selection there is nothing to release. The holder is read from ViewPager2's
     * internal RecyclerView, which is child 0.
     */
    private fun onPositionSelected(position: Int) {
        if (currentHolder != null) {
            switchToPosition(position)
        } else {
            // The holder can be null before layout finishes; the cast to SVideoItemViewHolder is
            // nullable, so a missing holder here leaves currentHolder null.
            currentHolder = (binding.viewPager.getChildAt(0) as RecyclerView)
                .findViewHolderForLayoutPosition(position) as? SVideoItemViewHolder
            currentHolder?.startVideo()
        }
    }

    private fun switchToPosition(position: Int) {
        // Stops the previous item before the new page's holder starts playing.
        currentHolder?.videoView?.release()
        currentHolder = (binding.viewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForLayoutPosition(position) as? SVideoItemViewHolder
        currentHolder?.startVideo()
    }
}
