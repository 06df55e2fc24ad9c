/*
 * Shows a paged list of activity items of one type, with pull-to-refresh and load-more.
 * onViewCreated observes the view model's activity list, attaches the adapter, reads the type from
 * the arguments and requests page 1. Refresh and load-more set the shared page field before each
 * request, and updateList reads that same field to choose between replacing and appending, so page
 * must change before loadActivities is called.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.ActivityListAdapter
import com.raltetix.qcquan.databinding.FragmentRecyclerviewListBinding
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.qcquan.viewmodel.ActivityViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ActivityListFragment : BaseMVVMFragment<ActivityViewModel>() {

    /**
     * Comes from the "INTENT_KEY_TYPE" argument and is 0 when the fragment has no arguments.
     */
    private var type=0
    /**
     * 1-based page number, for example 3 after two load-mores.
     */
    private var page=1

    /**
     * Lazy, so requireContext is only called on first use, which is in onViewCreated once the
     * fragment is attached.
     */
    private val adapterLazy= lazy { createAdapter() }
    private fun createAdapter() = ActivityListAdapter(requireContext())
    private val adapter get() = adapterLazy.value

    private val binding get()=dataBinding as FragmentRecyclerviewListBinding

    override fun getLayoutId()= R.layout.fragment_recyclerview_list

    override fun getViewModelClass() = ActivityViewModel::class.java

    private val refreshListener = OnRefreshListener { refresh(it) }
    private val loadMoreListener = OnLoadMoreListener{loadMore(it)}

    /**
     * Hands both listeners to the layout through its binding variables.
     */
    override fun getBindingVariables()=mapOf(
        BR.refreshListener to refreshListener,
        BR.loadMoreListener to loadMoreListener
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getActivities().observe(viewLifecycleOwner){updateList(it)}
        binding.recyclerView.adapter=adapter
        type=arguments?.getInt("INTENT_KEY_TYPE")?:0
        viewModel.loadActivities(type,page)
    }


    private fun updateList(list:List<ActivityItem>?){
        // Page 1 means a first load or a refresh, so the list replaces the old items.
        if (page==1){
            binding.refreshLayout.finishRefresh()
            adapter.replaceItems(list!!)
        }else{
            // An empty or null page is passed as noMoreData, which ends further load-more.
            binding.refreshLayout.finishLoadMore(0,true,list.isNullOrEmpty())
            list?.let { adapter.appendItems(it) }
        }
    }

    private fun refresh(layout: RefreshLayout){
        page=1
        viewModel.loadActivities(type,page)
    }

    private fun loadMore(layout: RefreshLayout){
        page+=1
        viewModel.loadActivities(type,page)
    }


}
