/*
 * Lets the user pick a place: on start it locates the device through LocationManager2 and hands
 * the located place and its city to the adapter, and typed keywords run paged POI searches through
 * the view model. Refresh, load-more and the Enter key call searchPois only when the keyword is
 * non-empty. The getLocations observer closes both indicators, then replaces or extends the list
 * according to page. A tap becomes the activity result through LocationItemClickListener.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.LocationCallback
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.manager.LocationManager2
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.SelectLocationAdapter
import com.raltetix.qcquan.databinding.ActivitySelectListBinding
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class SelectLocationActivity : BaseMVVMActivity<CommonViewModel>() {

    /**
     * Page of the POI search: a search or refresh asks for page 1, load-more for the next.
     */
    private var page = 1
    private val adapter by lazy { SelectLocationAdapter(this@SelectLocationActivity).apply {
        itemClickListener = LocationItemClickListener(this@SelectLocationActivity)
    } }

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
        val keyword = viewModel.keyword.get()
        // With no keyword there is nothing to search, so the refresh spinner is just closed.
        if (keyword.isNullOrEmpty()) {
            it.finishRefresh()
        } else {
            page = 1
            // The city comes from the adapter; the search text is the view model's keyword.
            viewModel.searchPois(this@SelectLocationActivity, page, adapter.city)
        }
    }

    private val onLoadMoreListener = OnLoadMoreListener {
        val keyword = viewModel.keyword.get()
        if (keyword.isNullOrEmpty()) {
            it.finishLoadMore()
        } else {
            // Raised before the request so that, when the results arrive, the observer sees a page
            // above 1 and appends them.
            page++
            viewModel.searchPois(this@SelectLocationActivity, page, adapter.city)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        viewModel.title.value = "选择位置"

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The places of page 1 replace those listed; a later page's are added to them.
        viewModel.getLocations().observe(this) {
            // Both indicators are closed on every result, because this one observer serves
            // refresh, search and load-more alike.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (page == 1) adapter.replaceLocations(it) else adapter.addLocations(it)
        }

        // The AMap location SDK needs these privacy consent flags set before its location client
        // is used, so they come before the locate call.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        LocationManager2.getInstance().locate(object : LocationCallback {
            override fun onLocationError() {
            }

            override fun onLocationChanged(location: AMapLocation) {
                // An AMap error code of 0 means the fix succeeded; any other fix adds no place.
                if (location.getErrorCode() == 0) {
                    // Coordinates are stored longitude first, then latitude.
                    val item = com.raltetix.qcquan.request.bean.LocationItem(
                            doubleArrayOf(location.longitude, location.latitude),
                            location.address,
                            location.description)
                    adapter.selectLocation(item, location.city)
                }
            }

        })

        binding.searchInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Unlike the contact and topic pickers, only Enter starts a search here, and an
                // empty keyword does nothing.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // search action
                    val keyword = viewModel.keyword.get()
                    if (keyword.isNullOrEmpty()) {

                    } else {
                        page = 1
                        viewModel.searchPois(this@SelectLocationActivity, page, adapter.city)
                    }
                }
            }
            // False leaves the key event unconsumed.
            false
        }
    }
}
