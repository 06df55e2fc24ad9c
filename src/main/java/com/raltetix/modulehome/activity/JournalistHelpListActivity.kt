/*
 * Shows a paged list of journalist help items with pull-to-refresh and load-more. One page counter
 * is shared by the two listeners and showList: a refresh resets it to 1, a load-more increments
 * it, and each asks the view model for that page. The observed result goes to showList, which
 * stops the refresh animations. On page 1 it replaces the list; on any later page it appends.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.JournalistHelpListAdapter
import com.raltetix.modulehome.databinding.ActivityJournalistHelpListBinding
import com.raltetix.request.bean.JournalistHelpItem
import com.raltetix.modulehome.viewmodel.VerificationViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class JournalistHelpListActivity : BaseMVVMActivity<VerificationViewModel>() {
    /**
     * 1 means the first page; showList uses this value to choose between replacing and appending.
     */
    private var page = 1

    private val binding get() = dataBinding as ActivityJournalistHelpListBinding

    private val adapter: JournalistHelpListAdapter by lazy {
        createAdapter()
    }

    override fun getBindingVariables() = LinkedHashMap<Int, Any>().apply {
        put(BR.activityListener, JournalistEventHandler())
        put(BR.refreshListener, refreshListener)
        put(BR.loadMoreListener, loadMoreListener)
    }

    override fun getLayoutId() = R.layout.activity_journalist_help_list

    override fun getViewModelClass() = VerificationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.recyclerView.adapter = adapter
        // Observed before the first load, so page 1 reaches showList.
        viewModel.journalistHelp.observe(this) { showList(list = it) }
        viewModel.loadJournalistHelp(page)
    }

    inner class JournalistEventHandler {
        fun close() {
            finish()
        }
    }

    private val refreshListener = OnRefreshListener { refreshLayout -> page = 1;viewModel.loadJournalistHelp(page) }
    /**
     * The counter is advanced before the request, so after one load-more it is 2 and showList
     * appends.
     */
    private val loadMoreListener = OnLoadMoreListener { refreshLayout -> page++;viewModel.loadJournalistHelp(page) }

    private fun showList(list: List<JournalistHelpItem>?) {
        binding.smartRefreshLayout.finishRefresh()
        // A null or empty result flags "no more data", so a later page with 0 items stops further
        // load-more.
        binding.smartRefreshLayout.finishLoadMore(0, true, list == null || list.isEmpty())
        // A null first page throws; a null later page adds nothing. An empty result on page 1
        // clears the list.
        if (page == 1) adapter.setItems(list!!) else list?.let { adapter.addItems(it) }
    }

    private fun createAdapter() = JournalistHelpListAdapter(this)
}
