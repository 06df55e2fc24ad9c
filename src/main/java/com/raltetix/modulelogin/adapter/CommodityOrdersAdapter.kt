/*
 * Shows commodity orders in a RecyclerView from a list the adapter owns, grown by appendOrders for
 * further pages or swapped wholesale by replaceOrders. Each holder looks up its views once, and
 * bind fills them with text, a Glide-loaded image and a status label, and sets a click that opens
 * OrderDetailActivity with the order id.
 */
package com.raltetix.modulelogin.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.activity.OrderDetailActivity
import com.raltetix.request.bean.OrderItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class CommodityOrdersAdapter(val context: Context) : RecyclerView.Adapter<CommodityOrdersAdapter.ItemViewHolder>() {

    /**
     * Only appendOrders and replaceOrders change this list, and each notifies the adapter
     * afterwards.
     */
    private val orders: MutableList<OrderItem> = ArrayList()

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder in init, so recycled rows do not repeat findViewById.
         */
        val orderNumberView: TextView
        val statusView: TextView
        val imageView: ImageView
        val titleView: TextView
        val descriptionView: TextView
        val countView: TextView
        val feeView : TextView

        init {
            orderNumberView = itemView.findViewById(R.id.tv_order_num)
            statusView = itemView.findViewById(R.id.tv_order_status)
            imageView = itemView.findViewById(R.id.iv_image)
            titleView = itemView.findViewById(R.id.tv_title)
            descriptionView = itemView.findViewById(R.id.tv_description)
            countView = itemView.findViewById(R.id.tv_exchange_num)
            feeView = itemView.findViewById(R.id.tv_exchange_fee)
        }

        fun bind(item: OrderItem) {
            orderNumberView.text = "订单编号 ${item.orderNumber}"
            // Maps status codes 0, 1 and 2 to pending shipment, completed and cancelled; any other
            // value shows the unknown-status label.
            statusView.text = when(item.status) {
                0 -> "待发货"
                1 -> "已完成"
                2 -> "已取消"
                else -> "未知状态"
            }
            // Rounded corners of radius 12, with the same default image as placeholder and on load
            // failure, then center-cropped.
            val options: RequestOptions = RequestOptions
                .bitmapTransform(RoundedCorners(12))
                .placeholder(R.mipmap.default_image)
            val errorOptions = options.error(R.mipmap.default_image)
            val useOptions = errorOptions.centerCrop()
            Glide.with(context).load(item.goodsImage).apply(useOptions).into(imageView)
            titleView.text = item.goodsName
            descriptionView.text = item.description
            countView.text = "数量：${item.count}"
            feeView.text = "${item.totalFee}"
            // Reset on every bind so a recycled holder opens the order it currently shows.
            itemView.setOnClickListener {
                openDetail(this@CommodityOrdersAdapter, item, it)
            }
        }

        private fun openDetail(adapter: CommodityOrdersAdapter, item: OrderItem, view: View?) {
            val intent = Intent(adapter.context, OrderDetailActivity::class.java)
            intent.putExtra("INTENT_ITEM_ID", item.id)
            adapter.context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView: View = inflater.inflate(R.layout.item_commodity_orders, parent, false)
        val itemViewHolder = ItemViewHolder(itemView)
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(orders[position]) {
            holder.bind(this)
        }
    }

    fun appendOrders(list: List<OrderItem>) {
        // Taken before addAll so the range starts at the first new row: with 10 existing and 5 new
        // orders, rows 10 to 14 are announced.
        val insertPosition = itemCount
        orders.addAll(list)
        notifyItemRangeInserted(insertPosition, list.size)
    }

    fun replaceOrders(list: List<OrderItem>) {
        orders.clear()
        orders.addAll(list)
        // A full refresh, since the old and new lists may share nothing.
        notifyDataSetChanged()
    }

}
