/*
 * Shows records grouped by month as an outer list whose rows each hold a nested list of that
 * month's records. replaceRecords and addRecords fold a flat, ordered record list into the
 * RechargeMonthRecordItem groups kept in monthItems. Each outer holder reuses one
 * RecordItemAdapter for whichever month it binds, and has a collapse toggle that hides the nested
 * list. recordType is read only when a holder first builds its nested adapter, so it should be set
 * before rows are bound.
 */
package com.raltetix.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.common.utils.roundDecimal
import com.raltetix.wallet.R
import com.raltetix.wallet.http.bean.RechargeMonthRecordItem
import com.raltetix.wallet.http.bean.RecordItem

class MonthRecordAdapter(val context: Context) : RecyclerView.Adapter<MonthRecordAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private val monthItems = arrayListOf<RechargeMonthRecordItem>()
    var recordType: Int = 0

    /**
     * Groups consecutive records that share a month, so input should arrive ordered by month:
     * [Jan, Jan, Feb] gives two groups of sizes 2 and 1, while [Jan, Feb, Jan] gives three. Each
     * group's total comes from the monthAmount of its first record.
     */
    fun replaceRecords(list: List<RecordItem>) {
        monthItems.clear()
        var lastRecord: RecordItem? = null
        var monthItem: RechargeMonthRecordItem? = null
        list.forEach {
            if (lastRecord?.month == it.month) {
                monthItem?.items?.add(it)
            } else {
                monthItem = RechargeMonthRecordItem(it.month, it.monthAmount, arrayListOf(it))
                monthItems.add(monthItem!!)
            }
            lastRecord = it
        }
        notifyDataSetChanged()
    }

    /**
     * Appends a page and continues the last existing group when the page starts in the same month.
     * The list must not be empty, since list[0] is read before the loop.
     */
    fun addRecords(list: List<RecordItem>) {
        val insertPosition = monthItems.size
        var refreshLastMonth = false
        var monthItem: RechargeMonthRecordItem? = monthItems.lastOrNull()

        var lastRecord: RecordItem? = monthItem?.items?.lastOrNull()

        if (lastRecord?.month == list[0].month) {
            refreshLastMonth = true
        }

        list.forEach {
            if (lastRecord?.month == it.month) {
                monthItem?.items?.add(it)
            } else {
                monthItem = RechargeMonthRecordItem(it.month, it.monthAmount, arrayListOf(it))
                monthItems.add(monthItem!!)
            }
            lastRecord = it
        }

        // Example: three groups exist, the last for Feb, and the page is [Feb, Mar]. Feb joins
        // group 2, which is refreshed, and Mar becomes group 3, reported as one inserted row at
        // position 3.
        if (refreshLastMonth) {
            notifyItemChanged(insertPosition - 1)
        }
        notifyItemRangeInserted(insertPosition, monthItems.size - insertPosition)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val rootView = inflater.inflate(R.layout.item_view_recharge_month_record, parent, false)
        return ItemViewHolder(rootView)
    }

    override fun getItemCount(): Int = monthItems.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = monthItems[position]
        holder.bind(item)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        private val monthLayout: LinearLayout = itemView.findViewById(R.id.ll_month)
        private val monthText: TextView = itemView.findViewById(R.id.tv_month)
        private val monthAmountText: TextView = itemView.findViewById(R.id.tv_month_amount)
        private val shrinkIcon: ImageView = itemView.findViewById(R.id.iv_shrink)
        private val recordList: RecyclerView = itemView.findViewById(R.id.recyclerView)

        /**
         * Expanded by default; the state belongs to the holder, not the month, so bind resets it
         * to expanded for whichever month it binds next.
         */
        private var collapsed = false//默认展开

        fun bind(item: RechargeMonthRecordItem) {
            monthText.text = item.month
            monthAmountText.text = "收入 ¥${item.monthAmount.roundDecimal(2)}"
            collapsed = false
            shrinkIcon.setImageResource(R.drawable.ic_down_arrows)
            recordList.visibility = View.VISIBLE

            shrinkIcon.setOnClickListener {
                onToggleClicked()
            }
            // A fresh layout manager is assigned on every bind. The nested adapter below is
            // created once per holder and only refilled on later binds, so it keeps the recordType
            // it was built with.
            recordList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            var adapter = recordList.adapter
            if (adapter == null) {
                adapter = RecordItemAdapter(this@MonthRecordAdapter.context, this@MonthRecordAdapter.recordType)
                adapter.replaceRecords(item.items)
                recordList.adapter = adapter
            } else {
                (adapter as RecordItemAdapter).replaceRecords(item.items)
            }
        }

        /**
         * Flips the holder-local flag; GONE removes the nested list from layout, so the row
         * shrinks to its header.
         */
        private fun onToggleClicked() {
            if (collapsed) {
                shrinkIcon.setImageResource(R.drawable.ic_down_arrows)
                recordList.visibility = View.VISIBLE
                collapsed = false
            } else {
                shrinkIcon.setImageResource(R.drawable.ic_top_arrows)
                recordList.visibility = View.GONE
                collapsed = true
            }
        }

    }

}
