/*
 * Shows red-packet flow entries with a tap-to-select mark on each row, keeping the chosen entries
 * in selectedItems. Row taps, selectAll and clearSelection all change that list. Each then
 * refreshes the affected rows so bindItem redraws the mark, and tells selectionListener.
 */
package com.raltetix.wallet.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.wallet.R
import com.raltetix.wallet.http.bean.RedPacketWithdrawFlowItem

class WithdrawRedPacketFlowAdapter(context: Context) :
    BaseCommonAdapter<RedPacketWithdrawFlowItem, WithdrawRedPacketFlowAdapter.ItemViewHolder>(context) {

    interface SelectionListener{
        fun onSelectionChanged(selectedItems: List<RedPacketWithdrawFlowItem>)
    }

    var selectionListener: SelectionListener? = null

    /**
     * Membership is checked with contains and remove, so it goes by the items' equals. The
     * listener is handed this same list, not a copy.
     */
    val selectedItems = arrayListOf<RedPacketWithdrawFlowItem>()

    /**
     * Copies every current item from the base adapter's items into the selection and rebinds all
     * rows so each shows the selected mark.
     */
    fun selectAll(){
        selectedItems.clear()
        selectedItems.addAll(items)
        notifyItemRangeChanged(0, itemCount)
        selectionListener?.onSelectionChanged(selectedItems)
    }

    fun clearSelection(){
        selectedItems.clear()
        notifyItemRangeChanged(0,itemCount)
        selectionListener?.onSelectionChanged(selectedItems)
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_view_withdraw_red_packet_flow

    override fun createViewHolder(itemView: View): ItemViewHolder =
        ItemViewHolder(itemView)

    inner class ItemViewHolder(itemView: View) :
        BaseItemViewHolder<RedPacketWithdrawFlowItem>(itemView) {

        private val iconView: ImageView = itemView.findViewById(R.id.iv_select)
        private val typeNameView: TextView = itemView.findViewById(R.id.tv_type_name)

        private val timeView: TextView = itemView.findViewById(R.id.tv_time)
        private val amountView: TextView = itemView.findViewById(R.id.tv_amount)

        override fun bindItem(item: RedPacketWithdrawFlowItem) {
            iconView.setImageResource(
                if (selectedItems.contains(item)) R.drawable.ic_round_selected else R.drawable.ic_round_unselect
            )

            typeNameView.text = item.typeName
            timeView.text = item.tradeTime
            amountView.text = "+${item.amount.roundDecimal(2)}"

            itemView.setOnClickListener {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                }
                selectionListener?.onSelectionChanged(selectedItems)
                // layoutPosition is the holder's current position, so only this row is rebound to
                // swap its mark.
                notifyItemChanged(layoutPosition)
            }
        }
    }

}
