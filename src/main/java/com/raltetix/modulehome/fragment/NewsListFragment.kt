/*
 * Shows a paged news list for one column and drives a shared header's background and transparency
 * from the list's scroll position. onViewCreated reads the column id from the arguments, and the
 * first onResume after that passes it to the view model and starts a refresh. Results come back
 * through the observed newsList and update the refresh, load-more and empty-view state. Scrolling
 * and adapter background changes both send the column id, placeholder drawable and alpha to the
 * header callback held by UserSession.
 */
package com.raltetix.modulehome.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.NewsListAdapter
import com.raltetix.modulehome.databinding.FragmentNewsListBinding
import com.raltetix.modulehome.helper.UserSession
import com.raltetix.modulehome.viewmodel.NewsListViewModel
import com.raltetix.modulehome.callback.DrawableCallback
import com.raltetix.request.bean.NewsListItem

/**
 * 新闻列表Fragment
 */
internal class NewsListFragment : BaseMVVMFragment<NewsListViewModel>(),
    DrawableCallback {
    private var adapter: NewsListAdapter? = null

    private var placeholder: Drawable? = null
    /**
     * Header alpha, from 0 (header fully scrolled away) to 1 (header fully visible); the scroll
     * listener recomputes it.
     */
    private var alpha = 1.0F//透明度

    private var columnId: String? = null
    /**
     * Lives on the fragment rather than its view, so a recreated view neither re-reads the
     * arguments nor refreshes again.
     */
    private var columnLoaded = false

    private val binding: FragmentNewsListBinding
        get() = dataBinding as FragmentNewsListBinding

    override fun getBindingVariables(): Map<Int, Any>? = null

    override fun getLayoutId(): Int = R.layout.fragment_news_list
    override fun getViewModelClass(): Class<NewsListViewModel>
        = NewsListViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logError("NewsListFragment.onResume.columnId=$columnId alpha=$alpha")
        // Loads only once, and only after onViewCreated has stored a non-empty column id.
        if (!columnLoaded && !TextUtils.isEmpty(columnId)) {
            viewModel.columnId = columnId!!
            binding.refreshLayout.autoRefresh()
            columnLoaded = true
        }
        // Sent on every resume so the shared header shows this column's latest state, even when
        // nothing was reloaded.
        UserSession.getHeaderCallback()
            ?.onHeaderChanged(columnId, placeholder, alpha)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_newsList)
        adapter = NewsListAdapter(requireContext(), viewLifecycleOwner)
        // The adapter reports header background changes through onBackgroundChanged.
        adapter!!.slideListener = this
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = adapter
        viewModel.newsList.observe(viewLifecycleOwner) { list: List<NewsListItem>? ->
            updateList(list)
        }
        if (!columnLoaded) {//第一次获取数据
            columnId = arguments?.getString(ARG_COLUMN_ID)
            LogUtils.logWarn("NewsListFragment.onViewCreated columnId=$columnId")
        }
    }

    /**
     * 更新列表数据
     *
     * @param list 列表
     */
    private fun updateList(list: List<NewsListItem>?) {
        // Page 1 means a refresh: the list is replaced, and the empty view is shown when nothing
        // came back.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefresh()
            // An empty first page also turns off load-more.
            binding.refreshLayout.setNoMoreData(list == null || list.isEmpty())
            if (list == null || list.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }
        } else {
            // Arguments are no delay, success, and whether there is no more data; an empty page
            // ends paging.
            binding.refreshLayout?.finishLoadMore(0, true, list == null || list.isEmpty())
        }
        // Pages after the first are appended; page 1 replaces the items.
        adapter?.updateItems(list, viewModel.page > 1)
    }

    override fun onBackgroundChanged(drawable: Drawable?, fromHeight: Boolean) {
        placeholder = drawable
        UserSession.getHeaderCallback()?.onHeaderChanged(columnId, placeholder, alpha)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (UserSession.getHeaderCallback() != null && recyclerView.childCount > 0) {
                val firstView = recyclerView.getChildAt(0)
                val height = firstView.height
                // If the first visible child is not the slide header, it is treated as scrolled
                // fully out, which gives alpha 0.
                var top = if (firstView.id == R.id.rl_slide) firstView.top else -height
                // Alpha is the fraction of the header still visible; for example, height 400 and
                // top -100 give (−100+400)/400 = 0.75, and top ≤ -400 gives 0.
                alpha = if (top == 0) 1.0F else {
                    top += height
                    if (top > 0) top * 1.0F / height else 0.0F
                }
                UserSession.getHeaderCallback()
                    ?.onHeaderChanged(columnId, placeholder, alpha)
            }
            // Forwarded on every scroll, even when there is no header callback.
            UserSession.getScrollCallback()?.onScrolled(recyclerView, dx, dy)
        }
    }

    companion object {
        const val ARG_COLUMN_ID = "columnId"
    }
}
