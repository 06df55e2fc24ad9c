/*
 * Lets the user pick a topic from a paged list and return it. Refresh, load-more and a non-empty
 * search set page and call loadData, which asks the view model for that page of topics. The
 * getTopics observer replaces the list for page 1 or appends later pages, closing the matching
 * indicator. A tap becomes the activity result through TopicItemClickListener.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.TopicListAdapter
import com.raltetix.qcquan.databinding.ActivitySelectListBinding
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class SelectTopicActivity : BaseMVVMActivity<CommonViewModel>() {

    /**
     * Next page to ask for: 1 after refresh or search, raised by each load-more and never lowered
     * in this class.
     */
    private var page = 1

    private val adapter by lazy {
        TopicListAdapter(this).apply {
            itemClickListener = TopicItemClickListener(this@SelectTopicActivity)
        }
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.presenter] = ContextHolder(this)
        map[BR.refreshListener] = onRefreshListener
        map[BR.loadMoreListener] = onLoadMoreListener
        return map
    }

    override fun getLayoutId() = R.layout.activity_select_list

    override fun getViewModelClass(): Class<CommonViewModel> = CommonViewModel::class.java

    private val binding: ActivitySelectListBinding
        get() = dataBinding as ActivitySelectListBinding

    private val onRefreshListener = OnRefreshListener {
        page = 1
        loadData()
    }

    private val onLoadMoreListener = OnLoadMoreListener {
        page++
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        viewModel.title.value = "添加话题"

        viewModel.getTopics().observe(this, Observer {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.replaceItems(it!!)
            } else {
                // An empty or null later page tells the footer there is no more data, so load-more
                // stops being offered.
                binding.refreshLayout.finishLoadMore(0, true, it.isNullOrEmpty())
                it?.let { list -> adapter.appendItems(list) }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.searchInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Both Enter and the keyboard's search key start a search, and only on key down,
                // so one press loads once.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // search action
                    if (binding.searchInput.text.isNullOrEmpty()) {
                        ToastUtils.showToast(this, "搜索内容不能为空！")
                    } else {
                        page = 1
                        loadData()
                    }
                }
            }
            false
        }

        loadData()
    }

    private fun loadData() {
        // No user or network check here, so unlike the contact picker a failed load-more keeps its
        // raised page.
        viewModel.loadTopics(0, page)
    }

}
