/*
 * Lists the records of one month, as used for the nested list in each MonthRecordAdapter row, and
 * opens a detail screen for a tapped record. records is the adapter's own copy of the data:
 * replaceRecords resets it and redraws everything, while addRecords appends and reports only the
 * new range. recordType is fixed at construction and drives both the amount sign and the extra
 * passed to the detail screen.
 */
package com.raltetix.wallet.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.common.utils.roundDecimal
import com.raltetix.wallet.R
import com.raltetix.wallet.activity.RecordDetailActivity
import com.raltetix.wallet.http.bean.RecordItem

class RecordItemAdapter(val context: Context, val recordType: Int) :
    RecyclerView.Adapter<RecordItemAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private val records = arrayListOf<RecordItem>()

    fun replaceRecords(list: List<RecordItem>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * insertPosition is taken before addAll, so with 5 records and 3 new ones the reported range
     * covers positions 5 to 7.
     */
    fun addRecords(list: List<RecordItem>) {
        val insertPosition = records.size
        records.addAll(list)
        notifyItemRangeInserted(insertPosition, list.size)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val rootView = inflater.inflate(R.layout.item_view_recharge_record, parent, false)
        return ItemViewHolder(rootView)
    }

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = records[position]
        holder.bind(item)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleText: TextView = itemView.findViewById(R.id.tv_title)
        private val timeText: TextView = itemView.findViewById(R.id.tv_time)
        private val amountText: TextView = itemView.findViewById(R.id.tv_amount)

        fun bind(item: RecordItem) {
            titleText.text = item.title
            timeText.text = item.tradeTime
            // recordType 0 prefixes a minus and any other value a plus; the amount's own sign is
            // not examined.
            amountText.text = if (recordType == 0) {
                "-${item.amount.roundDecimal(2)}"
            } else {
                "+${item.amount.roundDecimal(2)}"
            }
            itemView.setOnClickListener {
                onItemClicked(item)
            }
        }

        /**
         * The detail screen receives the type and the record id as the record_type and record_id
         * extras.
         */
        private fun onItemClicked(item: RecordItem) {
            val intent = Intent(context, RecordDetailActivity::class.java)
            intent.putExtra("record_type", recordType)
            intent.putExtra("record_id", item.id)
            context.startActivity(intent)
        }

    }

}
