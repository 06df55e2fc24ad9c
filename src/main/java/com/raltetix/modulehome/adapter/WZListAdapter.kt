/*
 * Shows a RecyclerView list of WZListItem rows in which each title starts with a coloured status
 * tag drawn as an image. The other text fields are shown or hidden by per-item flags, and tapping
 * a row opens WZDetailActivity with the item's id. addItems appends and notifies only the new
 * range, while setItems replaces everything and refreshes the whole list.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.utils.ViewBitmapUtils
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.WZDetailActivity
import com.raltetix.request.bean.WZListItem

class WZListAdapter(private val context: Context) : RecyclerView.Adapter<WZListAdapter.ItemViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row view.
     */
    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<WZListItem>()

    fun addItems(list: List<WZListItem>) {
        // The old size is the start of the inserted range: with 5 items, adding 3 notifies
        // positions 5 to 7 through notifyItemRangeInserted(5, 3).
        val size = items.size
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun getContext(): Context {
        return context
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_wz_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list, so it uses a full refresh rather than a range notification.
     */
    fun setItems(list: List<WZListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These lookups run once per holder and are reused on every later bind.
         */
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val readNumView = itemView.findViewById<TextView>(R.id.item_news_readnum)
        val commentNumView = itemView.findViewById<TextView>(R.id.item_news_commentsnum)
        val timeView = itemView.findViewById<TextView>(R.id.tv_time)
        val departmentView = itemView.findViewById<TextView>(R.id.tv_department)
        val typeNameView = itemView.findViewById<TextView>(R.id.tv_type_name)

        fun bind(item: WZListItem) {

            // A new tag view is inflated on every bind without a parent; it is only used as a
            // source to draw from and is never attached.
            val durationView =
                LayoutInflater.from(itemView.context).inflate(R.layout.view_tag_audio_duration, null)
            durationView.apply {
                findViewById<TextView>(R.id.content).text = item.statusName.toString()

                val drawable = GradientDrawable()
                // The corner radius comes from the dp_8 dimension, already converted to pixels.
                drawable.cornerRadius = itemView.resources.getDimension(R.dimen.dp_8)
                // Status 2 gets the first colour, and every other status gets the second.
                if(item.status == 2) {
                    drawable.setColor(Color.parseColor("#fd8230"))
                } else {
                    drawable.setColor(Color.parseColor("#25a2ff"))
                }
                findViewById<LinearLayout>(R.id.ll_tag).background = drawable
            }

            // The status tag is drawn into a bitmap and shown as an image span in front of the title
            val durationViewBitmap =
                ViewBitmapUtils.captureViewAsBitmap(durationView)
            val imageSpan = CenterImageSpan(durationViewBitmap)
            // The "icon " prefix reserves characters for the span. The span covers indices 0 to 4,
            // which is the word "icon", and its four characters draw as the bitmap. The space at
            // index 4 stays as a gap before the title.
            val spannableStr = SpannableString("icon ${item.title}")
            spannableStr.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView.text = spannableStr

            // GONE removes hidden fields from the layout entirely. Their text is still set, so a
            // recycled row never keeps stale values.
            readNumView.visibility = if (item.isShowPV) View.VISIBLE else View.GONE
            readNumView.text = item.pv
            commentNumView.visibility = if (item.isShowCommentCount) View.VISIBLE else View.GONE
            commentNumView.text = item.commentCount
            timeView.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
            timeView.text = item.submitTime
            departmentView.visibility = if (item.isShowDepartment) View.VISIBLE else View.GONE
            departmentView.text = item.departmentName
            // The condition is inverted, but the result is the same: the field is visible only
            // when isShowQuestionType is true.
            typeNameView.visibility = if (!item.isShowQuestionType) View.GONE else View.VISIBLE
            typeNameView.text = item.typeName

            // The listener is reset on each bind so it captures the item now shown in this holder.
            itemView.setOnClickListener { openDetail(item, it) }
        }

        private fun openDetail(item: WZListItem, view: View) {
            val intent = Intent(context, WZDetailActivity::class.java)
            // Only the item's id is passed, under the key "INTENT_ITEM_ID", so the detail screen
            // must read that same key.
            intent.putExtra("INTENT_ITEM_ID", item.id)
            context.startActivity(intent)
        }
    }
}
