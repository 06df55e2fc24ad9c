/*
 * Shows a dialog that lists the user's shipping addresses, lets one be picked and passes the pick
 * to the host activity. onViewCreated attaches the lazily built AddressAdapter and starts
 * loadAddresses, whose result replaces the adapter's items on the main thread. Tapping a row
 * stores it in the adapter's selectedItem and rebinds every row so the check mark follows the tap.
 * Confirm reads that field, calls exchange when the host is a CommodityDetailActivity, and then
 * dismisses. The add button launches AddShippingAdressActivity through the activity, so the result
 * goes to the activity and not to this fragment.
 */
package com.raltetix.modulelogin.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.activity.AddShippingAdressActivity
import com.raltetix.modulelogin.activity.CommodityDetailActivity
import com.raltetix.modulelogin.databinding.DialogShippingAddressBinding
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ShippingAddressItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 配送地址弹窗
 */
class ShippingAddressFragment : DialogFragment() {

    companion object {
        /**
         * This code is passed to the activity's startActivityForResult, so the activity's result
         * handling receives it with the new-address result.
         */
        val requestCode = 100
    }

    private lateinit var binding: DialogShippingAddressBinding
    /**
     * First accessed in onViewCreated, when requireContext has a context to return.
     */
    private val adapter: AddressAdapter by lazy {
        AddressAdapter(requireContext())
    }

    /**
     * 加载地址列表
     */
    fun loadAddresses(){
        // Each successful response replaces the adapter's whole list.
        ApiManager.getInstance().getApiService()
            .getShippingAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ShippingAddressItem>>(){

                override fun onSuccess(data: List<ShippingAddressItem>) {
                    adapter.setItems(data)
                }


            })
    }

    //确认按钮
    private fun onConfirmClick(it:View){
        // With nothing selected, the click does nothing and the dialog stays open.
        adapter.selectedItem ?: return
        //把选中的配送地址交给商品详情页，然后关闭弹窗
        if(activity is CommodityDetailActivity){
            (activity as CommodityDetailActivity).exchange(adapter.selectedItem!!)
        }
        // Dismissal happens even when the host is not a CommodityDetailActivity, in which case the
        // selection is not passed anywhere.
        dismiss()
    }

    //添加新地址
    private fun onAddClick(it: View){
        val intent = Intent()
        intent.setClass(requireContext(), AddShippingAdressActivity::class.java)
        // Started on the activity, so the dialog stays open while the new address is entered.
        activity?.startActivityForResult(intent, requestCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_shipping_address, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.newAddressButton.setOnClickListener { onAddClick(it) }

        loadAddresses()
    }

    class AddressAdapter(val context: Context): RecyclerView.Adapter<AddressAdapter.ItemViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Kept across setItems, so after a reload a row shows as checked only if the new list
         * holds an item equal to this one.
         */
        var selectedItem:ShippingAddressItem? = null

        private val items: ArrayList<ShippingAddressItem> = ArrayList()

        inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

            val nameView:TextView = itemView.findViewById(R.id.tv_name)
            val phoneView:TextView = itemView.findViewById(R.id.tv_phone)
            val addressView:TextView = itemView.findViewById(R.id.tv_address)
            val checkView:ImageView = itemView.findViewById(R.id.iv_check)

            fun bind(item: ShippingAddressItem){
                nameView.text = item.name
                phoneView.text = item.phone
                addressView.text = item.address
                // The comparison uses ==, so ShippingAddressItem's equals decides which row gets
                // the check icon.
                if(selectedItem == item){
                    checkView.setImageResource(R.drawable.ic_checked_round)
                } else {
                    checkView.setImageResource(R.drawable.ic_uncheck_round)
                }
                // The listener is set again on every bind because recycled holders are reused for
                // other positions.
                itemView.setOnClickListener { view -> onItemSelected(item, view)}
            }

            private fun onItemSelected(item: ShippingAddressItem, view: View){
                selectedItem = item
                // Rebinding all rows switches the previously checked row back to the unchecked
                // icon.
                notifyDataSetChanged()
            }

        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = inflater.inflate(R.layout.item_dialog_view_shipping_address, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun getItemCount(): Int {
           return items.size
        }

        /**
         * Items are copied into the adapter's own list, so later changes to the passed list do not
         * alter the rows until the next setItems.
         */
        fun setItems(list: List<ShippingAddressItem>){
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

    }

}
