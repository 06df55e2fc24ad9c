/*
 * Shows a paged list of interact items from MemberHomeViewModel with pull-to-refresh and
 * load-more. Both listeners set the page counter and then request that page. The interactItems
 * observer reads the same counter to choose between replacing the list and appending to it, so the
 * counter must change before each load call.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.InteractListAdapter
import com.raltetix.qcquan.databinding.FragmentInteractListBinding
import com.raltetix.qcquan.viewmodel.MemberHomeViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class InteractListFragment : BaseMVVMFragment<MemberHomeViewModel>() {
    private val binding: FragmentInteractListBinding
        get() = dataBinding as FragmentInteractListBinding
    private val adapter: InteractListAdapter by lazy {
        InteractListAdapter(requireContext())

    }
    /**
     * 1 means a refresh or the initial load, and larger values mean load-more requests. The
     * observer branches on this value.
     */
    private var page = 1
    private val refreshListener: OnRefreshListener = OnRefreshListener {
        page = 1
        viewModel.loadInteractItems(page)
    }
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        // This is incremented before the request, so the reply for page 2 arrives while page is 2.
        // The observer then appends it.
        page++
        viewModel.loadInteractItems(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The boolean argument is copied into followState. It becomes null when the fragment has
        // no arguments Bundle, and false when the key is missing.
        viewModel.followState.value = arguments?.getBoolean("INTENT_IS_ENABLE_REFRESH", false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        viewModel.interactItems.observe(viewLifecycleOwner) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                // Load-more stays enabled only while the first page holds items. An empty or null
                // first page turns it off.
                binding.refreshLayout.setEnableLoadMore(it!=null&&it.isNotEmpty())
                if (it != null && it.isNotEmpty()){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llContainer.visibility = View.GONE
                    adapter.replaceItems(it)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.llContainer.visibility = View.VISIBLE
                }

            } else {
                // The third argument flags that there is no more data. For example, if page 3
                // returns an empty list, further load-more stops.
                binding.refreshLayout.finishLoadMore(0, true, it==null || it.isEmpty())

                // A later page that arrives as null appends nothing.
                it?.let { list -> adapter.addItems(list) }
            }
        }
        viewModel.loadInteractItems(page)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_interact_list
    }
    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf(Pair(BR.refreshListener,refreshListener),Pair(BR.loadMoreListener,loadMoreListener))
    }
    override fun getViewModelClass(): Class<MemberHomeViewModel> {
        return MemberHomeViewModel::class.java
    }

}
