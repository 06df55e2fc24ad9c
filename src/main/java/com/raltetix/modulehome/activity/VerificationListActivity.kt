/*
 * Lists verification entries filtered by the "conclusion" intent extra, ten per page, with
 * pull-to-refresh and load-more. One items list is shared with the adapter: applyList changes it
 * in place and then notifies the adapter. The page counter ties requests to results. onRefresh
 * sets it to 1 so the next result replaces the list, and onLoadMore raises it so the result is
 * appended.
 */
package com.raltetix.modulehome.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.VerificationListAdapter
import com.raltetix.modulehome.databinding.ActivityVerificationListBinding
import com.raltetix.modulehome.viewmodel.VerificationViewModel
import com.raltetix.request.bean.VerificationDetailBean

class VerificationListActivity : BaseMVVMActivity<VerificationViewModel>() {

    /**
     * getIntExtra defaults to 0, so this is null only when there is no intent, and then the
     * force-unwraps in onCreate throw.
     */
    private var conclusion: Int? = null
    private var adapter: VerificationListAdapter? = null
    private var page = 1
    private var pageSize = 10
    /**
     * This same list instance is handed to the adapter when it is built.
     */
    private val items = arrayListOf<VerificationDetailBean>()

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().also {
            it[BR.handler] = ClickHandler()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_list
    }

    override fun getViewModelClass(): Class<VerificationViewModel> {
        return VerificationViewModel::class.java
    }

    private val binding get() = dataBinding as ActivityVerificationListBinding

    inner class ClickHandler {
        fun onLeftIconClick() {
            finish()
        }

        fun onRightIconClick() {
            // The search screen is started with no extras.
            startActivity(Intent(this@VerificationListActivity, VerificationSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        if (intent != null) {
            conclusion = intent.getIntExtra("conclusion", 0)
            // Only 1 and 2 change the title; other values keep the layout's title.
            if (conclusion == 1) {
                binding.titleView.setText("帮办")
            } else if (conclusion == 2) {
                binding.titleView.setText("谣言")
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        adapter = VerificationListAdapter(this, items, conclusion!!)
        binding.recyclerView.adapter = adapter
        viewModel.detailList.observe(this) {
            applyList(it)
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        viewModel.searchVerifications(page, pageSize, "", conclusion!!)
    }

    private fun applyList(list: List<VerificationDetailBean>) {
        // Both finish calls run on every result, since applyList cannot tell whether a refresh or
        // a load-more triggered it.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // With page 1 the old entries are cleared first, so a refresh replaces the list, e.g. 10
        // old items become the 10 new ones.
        if (page == 1) {
            items.clear()
            items.addAll(list)
        } else {
            items.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.searchVerifications(page, pageSize, "", conclusion!!)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so the reply is appended as the next page.
        page++
        viewModel.searchVerifications(page, pageSize, "", conclusion!!)
    }
}
