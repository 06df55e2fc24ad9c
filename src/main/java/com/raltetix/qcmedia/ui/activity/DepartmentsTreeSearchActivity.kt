/*
 * Searches within a department tree and shows the paged results in a pull-to-refresh list. The
 * department id comes from the launching intent, and the search text lives in the view model's
 * keyword field. That keyword is checked on refresh, on load-more and when the Enter or Search key
 * is pressed. Each of those paths calls loadDepartmentPage with the shared pageNum counter. The
 * pageResult observer then uses the returned page number to decide whether to replace or extend
 * the adapter's items, and which refresh animation to finish.
 */
package com.raltetix.qcmedia.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.qcmedia.ui.BR
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.adapter.DepartmentsTreeSearchAdapter
import com.raltetix.qcmedia.ui.databinding.ActivityDepartmentsTreeSearchBinding
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.qcmedia.ui.viewmodel.DepartmentsTreeViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class DepartmentsTreeSearchActivity : BaseMVVMActivity<DepartmentsTreeViewModel>() {

    /**
     * The cast only works because getLayoutId names the layout that generates this binding class.
     */
    private val binding: ActivityDepartmentsTreeSearchBinding
        get() = dataBinding as ActivityDepartmentsTreeSearchBinding

    private val adapter: DepartmentsTreeSearchAdapter by lazy { DepartmentsTreeSearchAdapter(this) }

    /**
     * Stays 0 when the intent carries no INTENT_DEPARTMENT_ID extra.
     */
    private var departmentId: Int = 0

    /**
     * Page counter shared by refresh, load-more and the search key: a new search resets it to 1,
     * and each further page adds one.
     */
    private var pageNum: Int = 1


    override fun getBindingVariables(): Map<Int, Any> {
        val vars = mutableMapOf<Int, Any>()
        // Refresh and load-more requests reach the layout only through these binding variables.
        vars[BR.listener] = DepartmentsTreeSearchClickHandler()
        vars[BR.refreshListener] = itemClickListener
        vars[BR.loadMoreListener] = loadMoreListener
        return vars
    }

    override fun getLayoutId(): Int = R.layout.activity_departments_tree_search

    override fun getViewModelClass(): Class<DepartmentsTreeViewModel> = DepartmentsTreeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        departmentId = intent.getIntExtra("INTENT_DEPARTMENT_ID", 0)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // A result for page 1 replaces the list and ends the refresh, while any later page is
        // appended; for example, if page 3 comes back empty, the layout is told there is no more
        // data to load.
        viewModel.pageResult.observe(this, Observer { pageResult ->
            adapter.expanded = pageResult.expanded
            if (pageResult.page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setItems(pageResult.list)
            } else {
                // The arguments are a delay of 0, success true, and the no-more-data flag taken
                // from a null or empty list.
                binding.refreshLayout.finishLoadMore(0, true, pageResult.list.isNullOrEmpty())
                adapter.appendItems(pageResult.list)
            }
        })

        binding.searchInput.setOnKeyListener { v, keyCode, event -> onSearchKey(v, keyCode, event) }
    }

    private val itemClickListener = OnRefreshListener { onRefresh(it) }

    private val loadMoreListener = OnLoadMoreListener { onLoadMore(it) }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        val key = viewModel.keyword.get()
        if (!key.isNullOrEmpty()) {
            pageNum = 1
            // Every new first-page search sets the view model's empty flag before the request goes
            // out.
            viewModel.empty.value = true
            viewModel.loadDepartmentPage(departmentId, pageNum)
        } else {
            ToastUtils.showToast(this, "搜索内容不能为空")
            // Even with an empty keyword, the refresh the user started still has to be finished,
            // or the header keeps spinning.
            refreshLayout.finishRefresh()
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        val key = viewModel.keyword.get()
        if (!key.isNullOrEmpty()) {
            // Asks for the page after the last one requested.
            pageNum += 1
            viewModel.loadDepartmentPage(departmentId, pageNum)
        } else {
            ToastUtils.showToast(this, "搜索内容不能为空")
            // Ends the load-more animation without making a request.
            refreshLayout.finishLoadMore()
        }
    }

    private fun onSearchKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    //回车键
                    val key = viewModel.keyword.get()
                    if (!key.isNullOrEmpty()) {
                        pageNum = 1
                        viewModel.empty.value = true
                        viewModel.loadDepartmentPage(departmentId, pageNum)
                    } else {
                        ToastUtils.showToast(this, "搜索内容不能为空")
                    }
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the input view still handles it
        // normally.
        return false
    }

    inner class DepartmentsTreeSearchClickHandler {

        fun onBack() {
            finish()
        }

        /**
         * Resets the keyword and the failed and finished flags; the adapter's items are left as
         * they are.
         */
        fun onClear() {
            viewModel.keyword.set("")
            viewModel.failed.value = false
            viewModel.finished.value = false
        }
    }
}
