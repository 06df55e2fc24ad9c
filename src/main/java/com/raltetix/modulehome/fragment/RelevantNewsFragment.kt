/*
 * Shows a paged, load-more list of news related to one news id. A LiveData observer merges each
 * response into newsList, which is shared with the adapter. Page 1 replaces the list and later
 * pages are appended. An empty-state layout shows when there is nothing to show. Load-more
 * advances page, and refreshNews switches the id and restarts from page 1.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.RelevantNewsAdapter
import com.raltetix.modulehome.databinding.FragmentRelevantNewsBinding
import com.raltetix.modulehome.viewmodel.RelevantNewsViewModel
import com.raltetix.request.bean.RelevantNewsItem
import java.util.LinkedHashMap

class RelevantNewsFragment : BaseMVVMFragment<RelevantNewsViewModel>() {

    /**
     * Taken from the "id" argument. It defaults to 0 and is replaced by refreshNews.
     */
    private var newsId: Int = 0
    private lateinit var adapter: RelevantNewsAdapter
    private var newsList: MutableList<RelevantNewsItem> = mutableListOf()

    /**
     * A 1-based page number, sent with pageSize on every request. After two load-more gestures the
     * request is page 3 with size 10.
     */
    var page = 1
    var pageSize = 10

    override fun getBindingVariables(): Map<Int, Any?> = LinkedHashMap()

    override fun getLayoutId(): Int = R.layout.fragment_relevant_news

    override fun getViewModelClass(): Class<RelevantNewsViewModel> = RelevantNewsViewModel::class.java

    private val binding: FragmentRelevantNewsBinding
        get() = dataBinding as FragmentRelevantNewsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            newsId = requireArguments().getInt("id", 0)
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.newsList.layoutManager = linearLayoutManager

        // The adapter holds the same list instance that the observer mutates, so
        // notifyDataSetChanged is enough to redraw.
        adapter = RelevantNewsAdapter(requireActivity(), newsList)

        binding.newsList.adapter = adapter

        viewModel.getNews().observe(viewLifecycleOwner) {
            // Both indicators are closed because the same observer serves the first load,
            // refreshNews and load-more.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            // The empty state shows only when the response is empty and nothing is already listed.
            // An empty later page keeps the existing items on screen.
            if (it.isNullOrEmpty() && newsList.isEmpty()) {
                binding.newsList.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
            } else {
                binding.newsList.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.GONE
                // Page 1 clears first, so results for a new id from refreshNews replace those of
                // the old id.
                if (page == 1) {
                    newsList.clear()
                    newsList.addAll(it!!)
                } else {
                    newsList.addAll(it!!)
                }
            }

            adapter.notifyDataSetChanged()
        }

        viewModel.loadNews(newsId, page, pageSize)

        binding.refreshLayout.setOnLoadMoreListener { _: RefreshLayout ->
            page += 1
            viewModel.loadNews(newsId, page, pageSize)
        }
    }

    /**
     * The id passed here is stored, so later load-more calls use it instead of the id from the
     * arguments.
     */
    fun refreshNews(newsId: Int) {
        this.newsId = newsId
        // Resetting to 1 makes the next response replace the list, and later load-more calls
        // continue from page 2 for the new id.
        page = 1

        viewModel.loadNews(newsId, page, pageSize)
    }
}
