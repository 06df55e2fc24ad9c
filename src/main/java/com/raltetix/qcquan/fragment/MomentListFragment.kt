/*
 * Shows a paged list of moments filtered by member id, topic id and sort type, all read from the
 * fragment arguments. The refresh and load-more listeners set the page counter and call
 * loadMoments with the same three filters. The moments observer checks that counter to replace the
 * list on page 1 or append to it on later pages. Display flags on the adapter come from the member
 * id and the logged-in user, and they are set before the adapter is attached.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.MomentListAdapter
import com.raltetix.qcquan.databinding.FragmentMomentListBinding
import com.raltetix.qcquan.viewmodel.MomentListViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class MomentListFragment : BaseMVVMFragment<MomentListViewModel>() {
    private val binding: FragmentMomentListBinding
        get() = dataBinding as FragmentMomentListBinding
    private val refreshListener: OnRefreshListener = OnRefreshListener {
        page = 1
        viewModel.loadMoments(page, topicId, sortType, memberId)
    }

    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        page++
        viewModel.loadMoments(page, topicId, sortType, memberId)
    }

    private val adapter: MomentListAdapter by lazy {
        MomentListAdapter(requireContext())

    }
    /**
     * These filters default to 0 when the argument is absent. They are filled in onViewCreated
     * before the first request, and the listeners reuse them unchanged.
     */
    private var memberId: Int = 0
    private var topicId: Int = 0
    private var page: Int = 1
    private var sortType: Int = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        memberId = arguments?.getInt("INTENT_MEMBER_ID", 0) ?: 0
        topicId = arguments?.getInt("INTENT_TOPIC_ID", 0) ?: 0
        sortType = arguments?.getInt("INTENT_SORT_TYPE", 0) ?: 0
        // The boolean argument is copied into hasMore. It is null when there is no arguments
        // Bundle.
        viewModel.hasMore.value = arguments?.getBoolean("INTENT_IS_ENABLE_REFRESH", false)
        viewModel.moments.observe(viewLifecycleOwner) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.replaceItems(it!!)

            } else {
                // A later page that is null or empty tells finishLoadMore there is no more data,
                // which stops further load-more.
                binding.refreshLayout.finishLoadMore(0, true, it==null || it.isEmpty())
                it?.let { list -> adapter.addItems(list) }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // With memberId 5 and logged-in id 5, both isTopicShown and isFollowShown are set. With
        // logged-in id 7, or no user at all, only isTopicShown is set. A memberId of 0 sets
        // neither flag.
        if (memberId != 0) {
            adapter.isTopicShown = true
            val userInfo = UserManager.getUserInfo()
            if (userInfo != null) {
                // the list belongs to the logged-in user
                if (memberId == userInfo.id) {
                    adapter.isFollowShown = true

                }
            }
        }
        // The adapter is attached only after its flags are set, so the first bind already sees
        // them.
        binding.recyclerView.adapter = adapter
        viewModel.loadMoments(page, topicId, sortType, memberId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moment_list
    }
    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf(Pair(BR.refreshListener,refreshListener),Pair(BR.loadMoreListener,loadMoreListener))
    }

    override fun getViewModelClass(): Class<MomentListViewModel> {
        return MomentListViewModel::class.java
    }

}
