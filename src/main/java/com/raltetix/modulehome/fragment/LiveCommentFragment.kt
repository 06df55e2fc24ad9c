/*
 * Shows the live comment room of an article, using an ArticleDetailViewModel that it declares as
 * shared through isShareViewModel. Comments load in pages keyed by the id of the last comment
 * already held, starting from 0. Single new comments arriving through commentItem are appended as
 * they come. The comments observer only ends the refresh and load-more animations, while the
 * adapter and layout manager reach the list through the binding variables.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.binding.RecyclerViewBindingAdapters
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.LiveCommentRoomAdaptr
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import ui.binding.NewsBindingAdapters

class LiveCommentFragment : BaseMVVMFragment<ArticleDetailViewModel>() {

    private var articleId = 0
    private var layoutManager: LinearLayoutManager? = null
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        val comments = viewModel.comments.value
        // The next page is requested with the last loaded comment's id as a cursor. With no data
        // or no next page, load-more ends at once and is marked as having no more data.
        if (comments != null && comments.hasNextPage) {
            val lastId = comments.items[comments.items.size - 1].id
            viewModel.loadLiveComments(articleId, lastId)
        } else {
            it.finishLoadMore(0, true, true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_comment_room
    }

    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun getBindingVariables(): Map<Int, Any> = LinkedHashMap<Int, Any>().also {
            it[BR.adapter] = LiveCommentRoomAdaptr()
            // A new layout manager is made for each view, since one cannot serve two lists.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it[BR.layoutManager] = layoutManager!!
            it[BR.loadMoreListener] = loadMoreListener
        }

    override fun getViewModelClass(): Class<ArticleDetailViewModel> {
        return ArticleDetailViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        articleId = arguments?.getInt("articleId", 0) ?: 0
        // A missing key yields the default 0, so 0 is treated as having no article, and the
        // fragment fails fast.
        if (articleId == 0) {
            throw IllegalArgumentException("Cannot find articleId from arguments.")
        }
        viewModel.comments.observe(viewLifecycleOwner, {
            val smartRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        viewModel.commentItem.observe(viewLifecycleOwner, {
            // canScrollVertically(-1) is false when the list already sits at its top, and only
            // then does the list scroll smoothly to position 0. A reader scrolled further down is
            // not moved.
            if (recyclerView.canScrollVertically(-1)) {
                NewsBindingAdapters.appendLiveComment(recyclerView, it)
            } else {
                NewsBindingAdapters.appendLiveComment(recyclerView, it)
                RecyclerViewBindingAdapters.bindSmoothScrollToPosition(recyclerView, 0)
            }
        })
        // Passing 0 as the last id asks for the first page.
        viewModel.loadLiveComments(articleId, 0)
    }
}
