/*
 * Lists watched micro videos page by page from a local database DAO and opens the player route on
 * tap. Pull-to-refresh resets pageNumber to 1 and reloads, while load-more increments it first.
 * loadPage either replaces the adapter contents and toggles the empty view, or appends and tells
 * the refresh layout whether more data remains. Item clicks pass the current list, the tapped
 * index and the current pageNumber to MicroVideoActivity.
 */
package com.raltetix.micro.video.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.databinding.FragmentMicroVideoListBinding
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.request.database.HaveSeenDao
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import com.raltetix.micro.video.viewmodel.MicroVideoViewModel
import com.raltetix.micro.video.listener.OnMicroVideoClickListener
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class HaveSeenFragment : BaseMVVMFragment<MicroVideoViewModel>() {
    private val binding: FragmentMicroVideoListBinding
        get() = dataBinding as FragmentMicroVideoListBinding
    override fun getLayoutId(): Int {
        return R.layout.fragment_micro_video_list
    }

    override fun getViewModelClass(): Class<MicroVideoViewModel> {
        return MicroVideoViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val bindVars: MutableMap<Int, Any> = LinkedHashMap()
        bindVars[BR.refreshListener] = refreshListener
        bindVars[BR.loadMoreListener] = loadMoreListener
        return bindVars
    }

    /**
     * Created on first access, which happens in onViewCreated, so requireContext runs while the
     * fragment is attached.
     */
    private val adapter: MicroVideoListAdapter by lazy {
        MicroVideoListAdapter(requireContext()).apply {
            clickListener = (object : OnMicroVideoClickListener {
                override fun onItemClick(detailBean: MicroVideoDetailBean, list: List<MicroVideoDetailBean>?) {
                    // A null list gives position 0; a bean missing from a non-null list gives
                    // indexOf's -1.
                    val position = list?.indexOf(detailBean) ?: 0
                    val b = bundleOf(
                        "INTENT_KEY_MICRO_VIDEO_LIST" to list,
                        "INTENT_KEY_MICRO_VIDEO_LIST_POSITION" to position
                    )
                    // pageNumber is passed as it stands at click time, which is the last page
                    // requested by refresh or load-more.
                    ARouter.getInstance()
                        .build("/microvideo/MicroVideoActivity")
                        .withInt("INTENT_KEY_TYPE", 98)
                        .withInt("INTENT_PAGE_NUMBER", pageNumber)
                        .withBundle("INTENT_DATA", b)
                        .navigation(requireContext())
                }
            })
        }
    }

    private val dao: HaveSeenDao by lazy {
        MicroVideoDatabase.getDatabase(requireContext()).videoDao()
    }

    /**
     * One-based; written by both listeners and read by the click handler.
     */
    private var pageNumber = 1
    private val refreshListener = OnRefreshListener {
        pageNumber = 1
        loadPage(pageNumber)
    }
    private val loadMoreListener = OnLoadMoreListener {
        // Pre-increment: with pages 1 and 2 shown, pageNumber becomes 3 before page 3 is queried,
        // and it stays 3 even if that page comes back empty.
        loadPage(++pageNumber)
    }

    private fun loadPage(page: Int) {
        val list = dao.getHaveSeenPage(page)
        // Page 1 ends the refresh spinner and replaces the list; an empty first page shows the
        // empty view in place of the list.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            if (list.isNullOrEmpty()) {
                binding.llEmptyData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.llEmptyData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setVideos(list)
            }
        } else {
            // The arguments are no delay, success, and noMoreData set when this page came back
            // null or empty, which stops further load-more.
            binding.smartRefreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
            adapter.appendVideos(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // Triggers refreshListener, so the first page loads through the same path as a manual
        // pull.
        binding.smartRefreshLayout.autoRefresh()
    }
}
