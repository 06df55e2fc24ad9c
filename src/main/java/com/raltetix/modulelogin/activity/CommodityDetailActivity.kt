/*
 * Product detail screen that loads one item by the id in the "INTENT_ITEM_ID" extra, lets the user
 * set a quantity, and redeems the item to a chosen address. The layout drives ClickHandler through
 * BR.clickHandler, and its exchange shows a single lazily created ShippingAddressFragment as a
 * dialog. The public exchange(addressItem) sends the goods id, address id and count through
 * addToCart, and reloads the detail on success. An OK result for the fragment's request code makes
 * that fragment reload its addresses.
 */
package com.raltetix.modulelogin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.fragment.ShippingAddressFragment
import com.raltetix.modulelogin.viewmodel.CommodityDetailViewModel
import com.raltetix.request.bean.ShippingAddressItem

/**
 * Description: 商品详情
 *
 */
class CommodityDetailActivity : BaseMVVMActivity<CommodityDetailViewModel>() {

    private fun createShippingFragment(): ShippingAddressFragment {
        return ShippingAddressFragment()
    }

    /**
     * On success, reloads the same item's detail; a failed exchange shows nothing here.
     */
    private fun onExchangeResult(activity: CommodityDetailActivity, goodsId: Int, success: Boolean) {
        if (success) {
            ToastUtils.showToast(activity, "兑换成功")
            activity.viewModel.loadCommodityDetail(goodsId)
        }
    }

    inner class ClickHandler {

        fun back() {
            finish()
        }

        fun exchange() {
            shippingFragment.show(
                supportFragmentManager,
                ShippingAddressFragment.Companion.toString()
            )
        }

        fun add() {
            // A missing count counts as 1. Example: with a limit of 3, a count of 3 is blocked and
            // a count of 2 becomes 3. A limit of 0, or no loaded detail, means no limit.
            val quantity = viewModel.count.value ?: 1
            val commodityDetail = viewModel.detail.value
            val limitBuyCount = commodityDetail?.limitBuyCount ?: 0
            if (limitBuyCount != 0 && quantity >= limitBuyCount) {
                ToastUtils.showToast(this@CommodityDetailActivity, "超过限购数量!")
                return
            } else viewModel.count.value = quantity + 1
        }

        fun subtract() {
            // The count must already be set, since !! throws on null.
            viewModel.count.value = viewModel.count.value!! - 1
        }

    }

    /**
     * Created on first use and then reused, so onActivityResult refreshes the same instance that
     * exchange shows.
     */
    private val shippingFragment: ShippingAddressFragment by lazy {
        createShippingFragment()
    }

    private var productId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity_detail
    }

    override fun getViewModelClass(): Class<CommodityDetailViewModel> {
        return CommodityDetailViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val extraBindings = LinkedHashMap<Int, Any>()
        extraBindings.put(BR.clickHandler, ClickHandler())
        return extraBindings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 0 when the extra is missing, and that id is still requested.
        productId = intent.getIntExtra("INTENT_ITEM_ID", 0)

        viewModel.loadCommodityDetail(productId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ShippingAddressFragment.requestCode -> {
                    shippingFragment.loadAddresses()
                }
            }
        }
    }

    fun exchange(addressItem: ShippingAddressItem) {
        // Stops with a message when the detail has not loaded, since there is no goods id to send.
        val goodsId: Int = viewModel.detail.value?.id ?: run {
            ToastUtils.showToast(this, "商品不存在")
            return
        }

        val id = addressItem.id

        // Throws if the count was never set.
        val quantity = viewModel.count.value!!

        viewModel.addToCart(goodsId, id, quantity).observe(this) { success ->
            onExchangeResult(
                this,
                goodsId, success
            )
        }
    }


}
