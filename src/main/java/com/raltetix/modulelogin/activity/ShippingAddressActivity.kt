/*
 * Shows the user's shipping addresses in a pull-to-refresh list. Each load starts with a refresh:
 * refreshListener calls onRefresh, and onRefresh asks ShippingAddressViewModel for the addresses.
 * The result comes back through the addresses observer, which stops the refresh spinner and either
 * fills ShippingAddressAdapter or shows an empty placeholder. The add button opens
 * AddShippingAdressActivity for a result, and a successful return starts another refresh.
 */
package com.raltetix.modulelogin.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.request.bean.ShippingAddressItem
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.ShippingAddressAdapter
import com.raltetix.modulelogin.databinding.ActivityShippingAddressBinding
import com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Route(path = "/login/ShippingAddressActivity")
class ShippingAddressActivity: BaseMVVMActivity<ShippingAddressViewModel>() {

    private val binding: ActivityShippingAddressBinding
        get() = dataBinding as ActivityShippingAddressBinding
    /**
     * Built lazily on first use, which happens in onCreate when it is attached to the
     * RecyclerView. After that, the same instance receives every later address list.
     */
    private val adapter: ShippingAddressAdapter by lazy { createAdapter(this) }

    companion object{
        /**
         * Ties the add-address result back to this screen in onActivityResult.
         */
        const val ADD_ADDRESS_REQUEST_CODE = 100
    }

    /**
     * Kept in a field so that the same listener object is the one bound into the layout.
     */
    private val refreshListener = OnRefreshListener { onRefresh(it) }

    override fun getLayoutId(): Int = R.layout.activity_shipping_address

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            this[BR.handler] = ClickHandler()
            this[BR.refreshListener] = refreshListener
        }
    }

    override fun getViewModelClass(): Class<ShippingAddressViewModel> {
        return ShippingAddressViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code reloads the list. Cancelling the add screen
        // leaves the current list untouched.
        if (resultCode == RESULT_OK &&
            requestCode == ADD_ADDRESS_REQUEST_CODE
        ){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val layoutManager= LinearLayoutManager(this,
            RecyclerView.VERTICAL,false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        viewModel.addresses.observe(this) {
            handleAddressList(it)
        }
        // Starts the first load through the refresh layout instead of calling the view model
        // directly, so the spinner shows while addresses load.
        binding.refreshLayout.autoRefresh()
    }

    private fun createAdapter(activity: ShippingAddressActivity): ShippingAddressAdapter {
        return ShippingAddressAdapter(activity)
    }

    private fun handleAddressList(dataList: List<ShippingAddressItem>?) {
        // Stopped before the branch so that an empty or null result also ends the spinner.
        binding.refreshLayout.finishRefresh()
        // A null result and an empty list are treated alike: the placeholder image replaces the
        // list, and the adapter keeps its previous items.
        if (dataList.isNullOrEmpty()){
            binding.ivNotData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else{
            binding.ivNotData.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.replaceAddresses(dataList!!)
        }
    }

    inner class ClickHandler{
        fun onAddClick() {
            startActivityForResult(
                Intent(this@ShippingAddressActivity,AddShippingAdressActivity::class.java),
                ADD_ADDRESS_REQUEST_CODE)
        }

        fun onBackClick() {
            finish()
        }
    }

    private fun onRefresh(it: RefreshLayout){
        viewModel.loadAddresses()
    }

}
