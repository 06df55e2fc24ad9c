/*
 * Shows a paged list of verification search results for a text query and a conclusion code, both
 * read from the fragment arguments. A single list is shared with the adapter. Each response from
 * the view model's results is merged into that list in place. The page counter decides how a
 * response is merged: page 1 replaces the list and any later page is appended. Pull-to-refresh and
 * calls to search() restart at page 1, and load-more requests the next page.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.VerificationListAdapter
import com.raltetix.modulehome.databinding.FragmentConfirmBinding
import com.raltetix.modulehome.viewmodel.VerificationSearchViewModel
import com.raltetix.request.bean.VerificationDetailBean

class ConfirmFragment : BaseMVVMFragment<VerificationSearchViewModel>() {


    private val binding get() = dataBinding as FragmentConfirmBinding

    private var content: String? = null
    private var conclusion: Int? = null
    private var adapter: VerificationListAdapter? = null

    var page = 1
    var pageSize = 10

    /**
     * This same list instance is handed to the adapter, so updateList must mutate it in place and
     * then notify, never reassign it.
     */
    private var dataList: MutableList<VerificationDetailBean>? = ArrayList<VerificationDetailBean>()

    override fun getBindingVariables(): Map<Int, Any?> {
        return LinkedHashMap()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_confirm
    }

    override fun getViewModelClass(): Class<VerificationSearchViewModel> {
        return VerificationSearchViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            content = requireArguments().getString("content")
            // Both arguments are required: without a bundle, content and conclusion stay null and
            // the non-null assertions below throw. A missing "conclusion" key reads as 0.
            conclusion = requireArguments().getInt("conclusion")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter =
            VerificationListAdapter(requireActivity(), dataList!!, conclusion!!)
        binding.recyclerView.adapter = adapter

        viewModel.results.observe(viewLifecycleOwner) { updateList(it) }

        viewModel.searchVerifications(page, pageSize, content!!, conclusion!!)

        binding.refreshLayout?.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun updateList(list: List<VerificationDetailBean>?) {
        binding.refreshLayout.finishRefresh()
        // A null or empty page is reported as "no more data", so load-more stops offering further
        // pages.
        binding.refreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
        // The no-data view appears only when nothing has ever been loaded. For example, if page 1
        // gave 10 items and page 2 is empty, the else branch keeps the 10 and adds nothing.
        if (list.isNullOrEmpty() && dataList.isNullOrEmpty()) {
            binding.noDataLayout.visibility = View.VISIBLE
            adapter!!.notifyDataSetChanged()
        } else {
            binding.noDataLayout.visibility = View.GONE
            // Page 1 comes from the first search, a refresh or search(), and replaces old rows.
            // Any other page extends them.
            if (page == 1) {
                dataList!!.clear()
                dataList!!.addAll(list!!)
            } else {
                dataList!!.addAll(list!!)
            }

            adapter!!.notifyDataSetChanged()
        }

    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        viewModel.searchVerifications(page, pageSize, content!!, conclusion!!)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The counter is advanced before the request so that updateList treats the response as an
        // appended page.
        page++
        viewModel.searchVerifications(page, pageSize, content!!, conclusion!!)
    }

    /**
     * Restarts at page 1 with the given criteria and stores them, so later refresh and load-more
     * use the same ones.
     */
    fun search(content: String, conclusion: Int) {
        this.content = content
        this.conclusion = conclusion
        page = 1
        viewModel.searchVerifications(page, pageSize, content, conclusion)
    }
}
