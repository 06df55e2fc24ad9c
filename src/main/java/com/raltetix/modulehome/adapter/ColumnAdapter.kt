/*
 * Shows a row of columns with optional icons and marks one selected position with a bottom line,
 * larger text and a darker colour. The selected position lives in the adapter and is compared with
 * each holder's layout position at bind time, so changes go through setSelectedPosition, which
 * refreshes every row. A click asks the listener first and moves the selection only when the
 * listener returns false.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.R
import com.raltetix.request.bean.ColumnItem
import com.bumptech.glide.Glide

class ColumnAdapter(val context: Context) :
    BaseCommonAdapter<ColumnItem, ColumnAdapter.ItemViewHolder>(context) {

    private var listener: ColumnItemClickListener? = null
    /**
     * Position of the highlighted column; it starts at the first item.
     */
    private var selectedPosition = 0
    /**
     * 文字颜色
     */
    private var textColor: String? = null

    /**
     * 是否用白色字体
     */
    private var whiteText = false


    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_column
    }

    override fun createViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(itemView)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ColumnItemClickListener) {
        this.listener = listener
    }

    /**
     * Does not refresh, so the colour appears on the next bind. A non-empty value overrides
     * whiteText and the selected and unselected colours.
     */
    fun setTextColor(color: String) {
        this.textColor = color
    }

    fun setWhiteText(whiteText: Boolean) {
        // Skips the full refresh when the flag is unchanged.
        if (this.whiteText == whiteText) return
        this.whiteText = whiteText
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : BaseItemViewHolder<ColumnItem>(itemView) {
        private val iconView = itemView.findViewById<ImageView>(R.id.iv_icon)
        private val nameView = itemView.findViewById<TextView>(R.id.tv_column_name)
        private val bottomLine = itemView.findViewById<View>(R.id.bottom_line)

        override fun bindItem(item: ColumnItem) {
            // Selection is decided at bind time, so a row only updates its look after a notify.
            val isSelected = selectedPosition == layoutPosition
            if (TextUtils.isEmpty(item.icon)) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                Glide.with(itemView).load(item.icon).into(iconView)
            }
            // Font size in sp: 20 while Constants.isUpdating is set, 15 when the configured
            // columnFontSize is 0, and otherwise the configured value.
            val fontSize = if (Constants.isUpdating) {
                20
            } else if (AppConfig.getConfig()?.columnFontSize == 0) {
                15
            } else {
                AppConfig.getConfig()!!.columnFontSize
            }

            nameView.text = item.name
            if (isSelected) {
                bottomLine.visibility = View.VISIBLE
                // The selected column is 2sp larger, e.g. 15 becomes 17sp.
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 2.toFloat())
            } else {
                bottomLine.visibility = View.GONE
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            }
            // Colour precedence: the explicit textColor first, then white text, then dark for the
            // selected column and grey for the rest.
            if (!textColor.isNullOrEmpty()) {
                nameView.setTextColor(Color.parseColor(textColor!!))
            } else if (whiteText) {
                nameView.setTextColor(Color.WHITE)
            } else if (isSelected) {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
            } else {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            }

            itemView.setOnClickListener { onItemClick(this@ColumnAdapter, this, item, it) }

        }

        private fun onItemClick(
            adapter: ColumnAdapter,
            holderHelper: ItemViewHolder,
            item: ColumnItem,
            view: View?
        ) {
            // Null when no listener is set.
            val isIntentOtherPage: Boolean? =
                adapter.listener?.onItemClick(holderHelper.getLayoutPosition())
            LogUtils.logDebugTagged(
                "ColumnAdapter",
                "onBindItem 您点击了 position=" + holderHelper.getLayoutPosition().toString() + ", item=" +
                        item.name.toString() + " ,isIntentOtherPage=" + isIntentOtherPage
            )
            // Only an explicit false moves the selection; true means the listener handled the
            // click, and null (no listener) also leaves the selection where it was.
            if (isIntentOtherPage == false) {
                adapter.setSelectedPosition(holderHelper.getLayoutPosition())
            }
        }

    }

    /**
     * 栏目点击事件监听
     */
    fun interface ColumnItemClickListener {
        /**
         * 是否拦截 item 点击事件
         *
         * @param position 点击 item 的位置
         * @return 如果返回 true，选中的底色条不切换；
         * 如果返回 false，选中的底色条切换到被点击的 item
         */
        fun onItemClick(position: Int): Boolean
    }
}
