/*
 * Shows a paged fan list for the member id in the arguments. It keeps each row's isFans flag in
 * step with follow events posted on EventBus. The refresh and load-more listeners set the page
 * counter and call loadFans. The contacts observer reads that counter: on page 1 it replaces the
 * list and toggles the empty layout, and on later pages it appends. The fragment registers with
 * EventBus in onViewCreated and unregisters in onDestroy.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.MemberListAdapter
import com.raltetix.qcquan.databinding.FragmentRecyclerviewListBinding
import com.raltetix.qcquan.request.bean.QuanZiEventBean
import com.raltetix.qcquan.viewmodel.MyFanFollowViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFansFragment : BaseMVVMFragment<MyFanFollowViewModel>() {
    private val binding: FragmentRecyclerviewListBinding
        get() = dataBinding as FragmentRecyclerviewListBinding
    private val adapter: MemberListAdapter by lazy {
        MemberListAdapter(requireContext())

    }
    /**
     * 1 means a refresh or the initial load, and larger values mean load-more. The counter changes
     * before each loadFans call so the observer takes the right branch.
     */
    private var page = 1
    private var memberId = 0
    private val refreshListener: OnRefreshListener = OnRefreshListener {
        page = 1
        viewModel.loadFans(memberId,page)
    }
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        page++
        viewModel.loadFans(memberId,page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered in onDestroy while registration happens in onViewCreated, so a recreated
        // view finds the instance already registered and skips registering it again.
        EventBus.getDefault().unregister(this)
    }
    /**
     * ThreadMode.MAIN delivers events on the main thread, so adapter notifications run on the UI
     * thread. Type 1 sets isFans to true and type 2 sets it to false on every item whose id
     * matches action.id, and each such row is redrawn. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventItem(action: QuanZiEventBean) {

        when (action.type) {
            1->{
                // 我关注了
                val members = adapter.items
                members.forEach {
                    if (it.id==action.id){
                        it.isFans = true
                        // The row position is looked up with indexOf in the current items, so only
                        // rows already loaded into the adapter are refreshed.
                        adapter.notifyItemChanged(adapter.items.indexOf(it))
                    }
                }
            }
            2->{
                // 我取消关注了
                val members = adapter.items
                members.forEach {
                    if (it.id==action.id){
                        it.isFans = false
                        adapter.notifyItemChanged(adapter.items.indexOf(it))
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // getInt already returns 0 for a missing key. The elvis operator covers a missing
        // arguments Bundle.
        memberId = arguments?.getInt("INTENT_MEMBER_ID")?:0
        viewModel.contacts.observe(viewLifecycleOwner) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                // A null or empty first page shows emptyLayout and hides the list. replaceItems is
                // not called, so the adapter keeps whatever it held before.
                if (it!=null&&it.isNotEmpty()){
                    binding.emptyLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter.replaceItems(it)
                    
                } else {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }

            } else {
                // A later page that is null or empty tells finishLoadMore there is no more data.
                binding.refreshLayout.finishLoadMore(0, true, it==null || it.isEmpty())
                // A later page that arrives as null appends nothing.
                it?.let { list -> adapter.addItems(list) }
            }
        }
        binding.recyclerView.adapter = adapter
        // This is the initial request with page 1, so the first-page branch of the observer
        // handles the reply.
        viewModel.loadFans(memberId,page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview_list
    }
    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf(Pair(BR.refreshListener,refreshListener),Pair(BR.loadMoreListener,loadMoreListener))
    }

    override fun getViewModelClass(): Class<MyFanFollowViewModel> {
        return MyFanFollowViewModel::class.java
    }

}
