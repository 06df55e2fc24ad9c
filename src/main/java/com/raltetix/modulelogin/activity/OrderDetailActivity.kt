/*
 * Shows one order's details. onCreate reads an item id from the launching intent and asks
 * OrderDetailViewModel to load it. Each OrderDetailBean posted to orderDetail is drawn by
 * updateUi, and strings posted to reminderMessage appear as toasts. The layout's clickHandler is
 * an OnOrderDetailActionListener, which sends the same stored itemId to remindShipping or closes
 * the screen. The bean's status sets the text, colour and enabled state of orderNoText.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.ActivityOrderDetailBinding
import com.raltetix.modulelogin.viewmodel.OrderDetailViewModel
import com.raltetix.request.bean.OrderDetailBean

class OrderDetailActivity : BaseMVVMActivity<OrderDetailViewModel>() {
    /**
     * Set once in onCreate. The click handler reuses it, so the reminder is sent for the order
     * that was loaded.
     */
    private var itemId: Int = 0

    override fun getViewModelClass(): Class<OrderDetailViewModel> {
        return OrderDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf<Int, Any>(
            BR.clickHandler to OnOrderDetailActionListener()
        )
    }

    private fun binding(): ActivityOrderDetailBinding {
        return dataBinding as ActivityOrderDetailBinding
    }

    private fun showMessage(message: String) {
        ToastUtils.showToast(this, message)
    }

    private fun updateUi(bean: OrderDetailBean) {
        binding().priceText.text = "数量：" + bean.count
        binding().payTypeText.text = bean.totalFee.toString()

        // Only status 0 leaves orderNoText enabled and in the accent colour. Statuses 1, 2 and any
        // other value grey it out and disable it. An unknown status shows the same button label as
        // status 1.
        when (bean.status) {
            0 -> {
                binding().remarkText.text = "待发货"
                binding().orderNoText.setTextColor(ContextCompat.getColor(this, R.color.color_e15224))
                binding().orderNoText.text = "催发货"
                binding().orderNoText.isEnabled = true
            }
            1 -> {
                binding().remarkText.text = "已发货"
                binding().orderNoText.setTextColor(ContextCompat.getColor(this, R.color.color_777777))
                binding().orderNoText.text = "已完成"
                binding().orderNoText.isEnabled = false
            }
            2 -> {
                binding().remarkText.text = "已取消"
                binding().orderNoText.setTextColor(ContextCompat.getColor(this, R.color.color_777777))
                binding().orderNoText.text = "已取消"
                binding().orderNoText.isEnabled = false
            }
            else -> {
                binding().remarkText.text = "未知状态"
                binding().orderNoText.setTextColor(ContextCompat.getColor(this, R.color.color_777777))
                binding().orderNoText.text = "已完成"
                binding().orderNoText.isEnabled = false
            }
        }
        // A null or empty string shows the placeholder instead of a blank field. orderInfo on the
        // next line follows the same rule.
        binding().addressText.text = if (bean.logisticsInfo.isNullOrEmpty()) "暂无" else bean.logisticsInfo
        binding().nameText.text = if (bean.orderInfo.isNullOrEmpty()) "暂无" else bean.orderInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.orderDetail.observe(this) {
            updateUi(it)
        }
        viewModel.reminderMessage.observe(this) {
            showMessage(it)
        }
        // If the extra is missing, this falls back to 0, and 0 is still passed to loadOrderDetail.
        itemId = intent.getIntExtra("INTENT_ITEM_ID", 0)
        viewModel.loadOrderDetail(itemId)
    }

    inner class OnOrderDetailActionListener {
        fun onCopyOrderNo() {
            viewModel.remindShipping(itemId)
        }

        fun onBack() {
            finish()
        }
    }
}
