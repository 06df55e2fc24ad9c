/*
 * Binds account-flow entries into rows of a list built on BaseCommonAdapter. The adapter supplies
 * only the row layout and a holder factory, and each ItemViewHolder looks up its four views once
 * and then fills them in bindItem. The trade type picks an icon and a fixed label, and the sign of
 * the amount picks both its prefix and its text color.
 */
package com.raltetix.wallet.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.wallet.R
import com.raltetix.wallet.http.bean.AccountFlowItem

class AccountFlowAdapter(context: Context) :
    BaseCommonAdapter<AccountFlowItem, AccountFlowAdapter.ItemViewHolder>(context) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_view_account_flow

    override fun createViewHolder(itemView: View): ItemViewHolder = ItemViewHolder(itemView)

    inner class ItemViewHolder(itemView: View) :
        BaseItemViewHolder<AccountFlowItem>(itemView) {

        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val typeNameView: TextView = itemView.findViewById(R.id.tv_type_name)

        private val timeView: TextView = itemView.findViewById(R.id.tv_time)
        private val amountView: TextView = itemView.findViewById(R.id.tv_amount)

        override fun bindItem(item: AccountFlowItem) {
            when (item.tradeType) {
                1 -> {
                    iconView.setImageResource(R.drawable.ic_account_details_recharge)
                    typeNameView.text = "现金充值"
                }
                2 -> {
                    iconView.setImageResource(R.drawable.ic_account_details_receive_red_packet)
                    typeNameView.text = "红包领取"
                }
                3 -> {
                    iconView.setImageResource(R.drawable.ic_account_details_withdraw)
                    typeNameView.text = "用户提现"
                }
                4 -> {
                    iconView.setImageResource(R.drawable.ic_account_details_active)
                    typeNameView.text = "活动领取"
                }
            }

            timeView.text = item.tradeTime
            // Only strictly positive amounts get an explicit plus sign and the highlight color.
            // Zero and negatives fall to the else branch, so 0 shows with no sign, and a negative
            // such as -5 relies on the rounded value's own text for its minus.
            if (item.amount > 0) {
                amountView.text = "+${item.amount.roundDecimal(2)}"
                amountView.setTextColor(Color.parseColor("#F5BD4D"))
            } else {
                amountView.text = item.amount.roundDecimal(2).toString()
                amountView.setTextColor(Color.parseColor("#222222"))
            }
        }
    }

}
