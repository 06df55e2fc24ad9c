/*
 * Shows one timeline's detail as a header plus a paged list, fetched from CommonViewModel by the
 * routed id. onCreate injects the id, observes the view model's detail LiveData, attaches the
 * adapter and asks for page 1. Pull-to-refresh resets the shared page counter to 1 and load-more
 * increments it before each request. onDetailLoaded reads that counter when a result arrives to
 * choose between rebuilding the header and list or appending items.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.TimeLineDetailAdapter
import com.raltetix.modulehome.databinding.ActivityTimeLineDetailBinding
import com.raltetix.modulehome.viewmodel.CommonViewModel
import com.raltetix.request.bean.TimeLineDetail
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Route(path = "/home/TimeLineDetailActivity")
class TimeLineDetailActivity : BaseMVVMActivity<CommonViewModel>() {

    @Autowired(name = "INTENT_ID")
    @JvmField
    var intentId: Int = 0

    /**
     * Page last requested; onDetailLoaded treats the next result as a replacement only while this
     * is 1.
     */
    private var page: Int = 1

    private val adapter: TimeLineDetailAdapter by lazy {
        createAdapter()
    }

    private fun createAdapter(): TimeLineDetailAdapter {
        return TimeLineDetailAdapter(this@TimeLineDetailActivity)
    }

    /**
     * Held as fields and handed to the layout through getBindingVariables, which wires them to the
     * refresh layout.
     */
    private val refreshListener = OnRefreshListener { refreshLayout ->
        onRefresh(refreshLayout)
    }

    private val loadMoreListener = OnLoadMoreListener { refreshLayout ->
        onLoadMore(refreshLayout)
    }

    private val binding get() = dataBinding as ActivityTimeLineDetailBinding

    /**
     * The page is raised before the request, so the reply is treated as an append, e.g. page 1
     * becomes 2.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page = page.inc()
        viewModel.loadDetail(intentId, page)
    }

    private fun onDetailLoaded(timeLineDetail: TimeLineDetail) {
        // The first page sets up the header and replaces the list; later pages append to it
        if (page == 1) {
            Glide.with(this)
                .load(timeLineDetail.backgroundImage)
                .centerCrop()
                .into(binding.imageViewSecond)
            viewModel.title.value = timeLineDetail.title
            binding.smartRefreshLayout.finishRefresh()
            adapter.setItems(timeLineDetail.items)
        } else {
            // Arguments are no delay, success, and no-more-data when the page came back null or
            // empty, which stops further load-more.
            binding.smartRefreshLayout.finishLoadMore(
                0,
                true,
                timeLineDetail.items.isNullOrEmpty()
            )
            adapter.addItems(timeLineDetail.items)
        }
    }

    /**
     * Resetting to 1 makes the reply rebuild the header and replace the list.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.loadDetail(intentId, page)
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().also {
            it[BR.listener] = ContextHolder(this@TimeLineDetailActivity)
            it[BR.refreshListener] = refreshListener
            it[BR.loadMoreListener] = loadMoreListener
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_time_line_detail
    }

    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Injection must come before the load on the last line of onCreate, or intentId would
        // still be 0.
        ARouter.getInstance().inject(this)
        // Observing before the first load ensures the first result reaches onDetailLoaded.
        viewModel.detail.observe(this) { timelineDetail ->
            onDetailLoaded(timelineDetail)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this@TimeLineDetailActivity,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
        viewModel.loadDetail(intentId, page)
    }
}
