/*
 * Screen for entering a shipping address, which either creates a new address or edits one passed
 * in the launching intent. onCreate reads the optional item from the "INTENT_DATA" extra and
 * copies its fields into the view model's observable fields, which the layout binds to. The layout
 * reaches ClickHandler through BR.listener. On save, name, phone and address must be filled in,
 * and then the presence of the passed item decides between creating and updating. A successful
 * response sets RESULT_OK and closes the screen; otherwise this screen takes no further action.
 */
package com.raltetix.modulelogin.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel
import com.raltetix.request.bean.ShippingAddressItem
import retrofit2.Response

/**
 * Description: 保存收货地址
 *
 */
class AddShippingAdressActivity : BaseMVVMActivity<ShippingAddressViewModel>() {

    inner class ClickHandler {

        fun onBackClick() {
            finish()
        }

        fun onSaveClick() {
            // Checks run in this order and stop at the first empty field with a message; the zip
            // code is not required.
            if (viewModel.name.get().isNullOrEmpty()) {
                ToastUtils.showToast(this@AddShippingAdressActivity,"请填写收货人姓名")
                return
            }
            if (viewModel.phone.get().isNullOrEmpty()) {
                ToastUtils.showToast(this@AddShippingAdressActivity,"请填写手机号")
                return
            }
            if (viewModel.address.get().isNullOrEmpty()) {
                ToastUtils.showToast(this@AddShippingAdressActivity,"请填写详细地址")
                return
            }

            val item = shippingAddress

            // A null item means the screen was opened without an address, so a new one is created;
            // otherwise the update keeps the existing id and default flag.
            if (item == null) {
                val data = viewModel.saveAddress()
                data.observe(this@AddShippingAdressActivity, Observer<Response<*>> { t ->
                    onAddResult(this@AddShippingAdressActivity, t)
                })
            } else {
                val data = viewModel.updateAddress(item.id, item.isDefault)
                data.observe(this@AddShippingAdressActivity, Observer<Response<*>> { t ->
                    onUpdateResult(this@AddShippingAdressActivity, t)
                })
            }
        }

        private fun onAddResult(activity: AddShippingAdressActivity, t: Response<*>) {
            if (t.isSuccessful) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

        private fun onUpdateResult(activity: AddShippingAdressActivity, t: Response<*>) {
            if (t.isSuccessful) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

    }

    /**
     * Set once in onCreate; a non-null value puts onSaveClick into edit mode.
     */
    var shippingAddress: ShippingAddressItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_shipping_address
    }

    override fun getViewModelClass(): Class<ShippingAddressViewModel> {
        return ShippingAddressViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return LinkedHashMap<Int, Any>().apply {
            put(BR.listener, ClickHandler())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent extra gives null, so all four fields start blank.
        shippingAddress = intent.getSerializableExtra("INTENT_DATA") as ShippingAddressItem?

        viewModel.name.set(shippingAddress?.name)
        viewModel.phone.set(shippingAddress?.phone)
        viewModel.zipCode.set(shippingAddress?.zipCode)
        viewModel.address.set(shippingAddress?.address)
    }
}
