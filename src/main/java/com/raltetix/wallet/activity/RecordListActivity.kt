/*
 * Shows a paged list of records of one type, loading pages through RecordViewModel and rendering
 * them in a MonthRecordAdapter. The refresh and load-more listeners reach the layout through data
 * binding. Each listener asks the view model for a page and stores that page number in
 * loadingPage. Every result arrives through the recordList observer, which promotes loadingPage to
 * page and then replaces the list for page 1 or appends to it otherwise.
 */
package com.raltetix.wallet.activity

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.adapter.MonthRecordAdapter
import com.raltetix.wallet.http.bean.RecordItem
import com.raltetix.wallet.databinding.ActivityRecordListBinding
import com.raltetix.wallet.viewmodel.RecordViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RecordListActivity : BaseMVVMActivity<RecordViewModel>() {
    /**
     * Read from the "record_type" extra, where 0 selects one title and any other value selects the
     * other; both the adapter and every fetch receive it.
     */
    private var recordType: Int = 0
    private var page = 1

    /**
     * Page of the latest fetch; it becomes [page] once that page arrives.
     */
    private var loadingPage = 1

    private val adapter: MonthRecordAdapter by lazy { createAdapter() }

    override fun getViewModelClass(): Class<RecordViewModel> = RecordViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_record_list

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>(
            BR.handler to ContextHolder(this),
            BR.refreshListener to onRefreshListener,
            BR.loadMoreListener to onLoadMoreListener
        )
    }

    private val onRefreshListener = OnRefreshListener { refreshRecords(it) }

    private val onLoadMoreListener = OnLoadMoreListener { loadNextPage(it) }

    private fun createAdapter() = MonthRecordAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        recordType = intent.getIntExtra("record_type", 0)
        viewModel.title.value = if (recordType == 0) "提现记录" else "充值记录"
        adapter.recordType = recordType

        binding.recyclerView.adapter = adapter

        viewModel.recordList.observe(this) {
            onRecordsLoaded(it)
        }

        // The first fetch asks for page 1, which matches the initial loadingPage, so its result
        // takes the first-page branch.
        viewModel.loadRecordPage(recordType, page)
    }

    /**
     * loadingPage must already hold the requested page when the result arrives. For example, after
     * page 2 is shown, a load-more sets loadingPage to 3, and when those records arrive page
     * becomes 3 and they are appended.
     */
    private fun onRecordsLoaded(records: List<RecordItem>) {
        page = loadingPage
        if (page == 1) {
            // An empty first page hides the list and shows the empty layout without clearing the
            // adapter's old records.
            if (records.isEmpty()) {
                binding.emptyDataLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyDataLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.replaceRecords(records)
            }
            binding.refreshLayout.finishRefresh()
        } else {
            if (!records.isNullOrEmpty()) adapter.addRecords(records)
            // Finishes load-more with no delay and as a success, and sets the no-more-data flag
            // when the page came back empty, which stops further load-more requests.
            binding.refreshLayout.finishLoadMore(0, true, records.isNullOrEmpty())
        }
    }

    private fun refreshRecords(it: RefreshLayout) {
        // A refresh always restarts from page 1, while page keeps its old value until the result
        // arrives.
        loadingPage = 1
        viewModel.loadRecordPage(recordType, loadingPage)
    }

    private fun loadNextPage(it: RefreshLayout) {
        // The page only moves on when the next page arrives, so a failed fetch is requested again
        // on the next load-more.
        loadingPage = page + 1
        viewModel.loadRecordPage(recordType, loadingPage)
    }

    private val binding: ActivityRecordListBinding
        get() = dataBinding as ActivityRecordListBinding
}
