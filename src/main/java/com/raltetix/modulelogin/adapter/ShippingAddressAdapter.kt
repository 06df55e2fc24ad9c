/*
 * Lists shipping addresses kept in an internal list that replaceAddresses fills and then redraws.
 * Each row shows name, phone and address plus a default marker, and offers three actions. Tapping
 * the marker asks the server to make that address the default, delete asks for confirmation and
 * then asks the server to remove it, and edit opens AddShippingAdressActivity for a result. Server
 * calls run on the IO scheduler and deliver on the main thread. There, a successful response
 * updates the shared list and redraws every row, while a failed or null response leaves the list
 * as it was.
 */
package com.raltetix.modulelogin.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.activity.AddShippingAdressActivity
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ShippingAddressItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Takes an Activity rather than a plain Context because the edit action calls
 * startActivityForResult, and the delete dialog is built on it.
 */
class ShippingAddressAdapter(val activity: Activity) :
    RecyclerView.Adapter<ShippingAddressAdapter.ItemViewHolder>() {
    private val inflater = LayoutInflater.from(activity)
    private val addresses = ArrayList<ShippingAddressItem>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_shipping_address, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    fun replaceAddresses(list: List<ShippingAddressItem>) {
        addresses.clear()
        addresses.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_name)
        val phoneText: TextView = itemView.findViewById(R.id.tv_phone)
        val addressText: TextView = itemView.findViewById(R.id.tv_address)
        val defaultCheck: ImageView = itemView.findViewById(R.id.iv_check_default)
        val deleteText: TextView = itemView.findViewById(R.id.tv_delete)
        val editText: TextView = itemView.findViewById(R.id.tv_editor)

        /**
         * Click listeners are set again on each bind and capture the item, so after recycling they
         * act on the address the row now shows.
         */
        fun bind(item: ShippingAddressItem) {
            nameText.text = item.name
            phoneText.text = item.phone
            addressText.text = item.address
            if (item.isDefault) {
                defaultCheck.setImageResource(R.drawable.ic_checked_round)
            } else {
                defaultCheck.setImageResource(R.drawable.ic_uncheck_round)
            }
            defaultCheck.setOnClickListener {
                onDefaultClick(this, item, it)
            }
            deleteText.setOnClickListener {
                showDeleteDialog(this@ShippingAddressAdapter, this, item, it)
            }
            editText.setOnClickListener {
                openEditor(this@ShippingAddressAdapter, item, it)
            }
        }

        private fun openEditor(
            adapter: ShippingAddressAdapter, item: ShippingAddressItem, view: View
        ) {
            // The result goes to the activity, not to this adapter, so nothing here refreshes the
            // list after editing.
            val intent = Intent(adapter.activity, AddShippingAdressActivity::class.java)
            intent.putExtra("INTENT_DATA", item)
            adapter.activity.startActivityForResult(intent, 100)
        }

        private fun showDeleteDialog(
            adapter: ShippingAddressAdapter,
            holder: ItemViewHolder,
            item: ShippingAddressItem,
            it: View?
        ) {
            CommonDialog.Builder(adapter.activity).setPosition(CommonDialog.Position.CENTER)
                .setDialogTitle("提示")
                .setMessage("确定删除该地址吗？")
                .setListener(object : CommonDialog.DialogListener {
                    // Only confirming deletes; dismissing the dialog sends no request.
                    override fun onConfirm(confirmInput: String?) {
                        super.onConfirm(confirmInput)
                        holder.deleteAddress(item)
                    }
                }).build().show()
        }

        private fun onDefaultClick(
            holder: ItemViewHolder, item: ShippingAddressItem, view: View?
        ) {
            holder.setAsDefault(item)
        }

        private fun setAsDefault(item: ShippingAddressItem) {
            // Tapping the address that is already the default sends no request.
            if (item.isDefault) {
                return
            }
            ApiManager.getInstance().getApiService().setDefaultShippingAddress(item.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>?) {
                        if (response != null && response.isSuccessful) {
                            // Clears every flag before setting item's, so only this address stays
                            // marked. A full redraw is needed because the old default row changes
                            // too.
                            addresses.forEach {
                                if (it.isDefault) {
                                    it.isDefault = false
                                }
                            }
                            item.isDefault = true
                            notifyDataSetChanged()
                        }
                    }

                })
        }

        private fun deleteAddress(item: ShippingAddressItem) {
            ApiManager.getInstance().getApiService().deleteShippingAddress(item.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>?) {
                        if (response != null && response.isSuccessful) {
                            // The row disappears only after the server confirms the delete, and
                            // notifyDataSetChanged redraws all rows rather than just the removed
                            // one.
                            addresses.remove(item)
                            notifyDataSetChanged()
                        }

                    }

                })
        }

    }
}
