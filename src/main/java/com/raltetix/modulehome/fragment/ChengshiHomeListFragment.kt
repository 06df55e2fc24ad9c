/*
 * Shows one column's news list, loaded from a view model and filtered through a local cache. A
 * view-model observer refreshes the adapter and saves the first page under a per-column cache key.
 * On the fragment's first view creation, the cached copy is shown before a network refresh starts.
 * A scroll listener turns the header's position into a 0–1 alpha value, animates the header icon
 * with it, and forwards both the value and the raw scroll events to optional callbacks.
 */
package com.raltetix.modulehome.fragment

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.DimensionUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.NewsListAdapter
import com.raltetix.modulehome.databinding.FragmentNewsListBinding
import com.raltetix.modulehome.viewmodel.NewsListViewModel
import com.raltetix.request.bean.NewsListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltetix.modulehome.callback.ScrollAlphaListener
import com.raltetix.modulehome.callback.ScrollCallback

class ChengshiHomeListFragment: BaseMVVMFragment<NewsListViewModel>() {

    /**
     * Read from the arguments on first view creation. It forms the cache key "NewsList<columnId>"
     * and is handed to the view model before loading.
     */
    private var columnId: String? = null
    private var adapter: NewsListAdapter? = null
    /**
     * Ranges from 0 to 1: it is 0 while the slide header sits exactly at the top, and 1 once the
     * header has scrolled half a screen or is no longer the first child.
     */
    private var scrollAlpha = 1f
    private var scrollAlphaListener : ScrollAlphaListener? = null
    var extraScrollListener : ScrollCallback? = null
    /**
     * Stays false after the first setup for the life of the fragment instance, so a recreated view
     * only reattaches the adapter and scroll listener.
     */
    private var isFirst = true

    /**
     * The cast binding is only usable while the fragment has a view, since it comes from the base
     * class's data binding.
     */
    private val binding: FragmentNewsListBinding
        get() = this.dataBinding as FragmentNewsListBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_list
    }

    override fun getViewModelClass(): Class<NewsListViewModel> {
        return NewsListViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any>? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyGrayscale()

        val aCache = ACache()

        val newsListRv = view.findViewById<RecyclerView>(R.id.rv_newsList)

        val gson = Gson()
        // The lambda reads columnId when each result arrives, so the value set later in this
        // method is the one used for the cache key.
        viewModel.newsList.observe(
            viewLifecycleOwner
        ) { data: List<NewsListItem>? ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            // A null result hides the list and shows the empty layout; an empty, non-null list
            // still shows the list.
            if (data == null) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }

            // The second argument is true only past the first page, so the adapter can tell a
            // fresh load from a follow-on page.
            adapter?.updateItems(data, viewModel.page > 1)

            // Only the first page is cached, as JSON, so the next first-time view starts from it
            // before the refresh completes.
            if (viewModel.page == 1) aCache.putString("NewsList$columnId", gson.toJson(data))
        }

        // The observer above is registered on every view creation, but the adapter, cached list
        // and first refresh are set up only once per fragment instance; a recreated view is
        // reattached to the adapter and scroll listener.
        if (isFirst) {
            LogUtils.logWarn("ChengshiHomeListFragment.onViewCreated isFirst=$isFirst")
            adapter = NewsListAdapter(requireContext(), this.viewLifecycleOwner, true)
            newsListRv?.adapter = adapter

            if (arguments != null) columnId = requireArguments().getString(ARG_COLUMN_ID)

            //先把缓存请求出来
            val cacheData = aCache.getString("NewsList$columnId")
            // Skipped when there is no cached entry, leaving the adapter empty until the first
            // result arrives.
            if (!TextUtils.isEmpty(cacheData)) {
                val cacheList = gson.fromJson<ArrayList<NewsListItem>>(
                    cacheData,
                    object : TypeToken<ArrayList<NewsListItem?>?>() {}.type
                )

                adapter?.updateItems(cacheList, viewModel.page > 1)
            }

            LogUtils.logWarn("ChengshiHomeListFragment.onViewCreated columnId=$columnId")

            //加载数据
            if (!TextUtils.isEmpty(columnId)) {
                viewModel.columnId = columnId!!
                binding.refreshLayout.autoRefresh()
            }

            //滑动监听
            binding.recyclerView.addOnScrollListener(scrollListener)

            isFirst = false
        } else {
            newsListRv?.adapter = adapter
            binding.recyclerView.addOnScrollListener(scrollListener)
        }
    }

    fun setScrollAlphaListener(listener: ScrollAlphaListener?) {
        scrollAlphaListener = listener
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val screenHeight = ScreenUtils.getScreenHeight(requireContext())
            val change = screenHeight / 2

            // With no children there is nothing to measure, so scrollAlpha keeps its last value
            // and only the extra listener is told.
            val itemView = recyclerView.getChildAt(0) ?: run {
                extraScrollListener?.onScrolled(recyclerView, dx, dy)
                return
            }

            // Example: with a 2000 px screen, change is 1000; a header top of -250 gives i = 750,
            // so scrollAlpha = 1 - 0.75 = 0.25. A top of -1000 or less, or any other first child
            // (treated as -change), gives 1.
            val top = if (itemView.id == R.id.rl_slide) {
                itemView.top
            } else {
                -change
            }

            if (top == 0) {
                scrollAlpha = 0f
            } else {
                val i = top + change
                if (i > 0) {
                    scrollAlpha = 1 - i * 1.0f / change
                } else {
                    scrollAlpha = 1f
                }
            }

            if (itemView.id == R.id.rl_slide) {
                val iconView = itemView.findViewById<ImageView>(R.id.iv_icon)

                // The icon travels from 300 dp down the range given by subtracting the status bar
                // height and 70 dp from 300 dp. At scrollAlpha 0.25 it has alpha 0.75 and scale 1
                // - 0.175 = 0.825.
                val startTopHeight = DimensionUtils.dpToPx(requireContext(), 300f)
                val endTopHeight = startTopHeight - ScreenUtils.getStatusBarHeight(requireContext()) - DimensionUtils.dpToPx(requireContext(), 70f)

                if (scrollAlpha > 0 && scrollAlpha < 1) {
                    iconView?.top = (startTopHeight - endTopHeight * scrollAlpha).toInt()
                    iconView?.alpha = 1 - scrollAlpha
                    iconView?.scaleX = 1 - scrollAlpha * 0.7f
                    iconView?.scaleY = 1 - scrollAlpha * 0.7f
                } else if(scrollAlpha >= 1) {
                    iconView?.alpha = 0f
                    iconView?.scaleX = 0f
                    iconView?.scaleY = 0f
                } else {
                    iconView?.top = startTopHeight
                    iconView?.alpha = 1f
                    iconView?.scaleX = 1f
                    iconView?.scaleY = 1f
                }
            }

            // Called on every scroll that has a first child, even when the value has not changed.
            scrollAlphaListener?.onScrollAlphaChanged(scrollAlpha)

            extraScrollListener?.onScrolled(recyclerView, dx, dy)
        }
    }

    companion object {
        const val ARG_COLUMN_ID = "columnId"
    }

    /**
     * 应用灰度效果到内容层
     */
    private fun applyGrayscale() {
        // A saturation-0 colour matrix on a hardware layer paint grays everything drawn inside
        // contentLayout.
        if (AppConfig.isGrayEnabled) {
            val paint = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(0f) // 设置饱和度，0 就是全灰
            val filter = ColorMatrixColorFilter(cm)
            paint.colorFilter = filter
            binding.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }
}
