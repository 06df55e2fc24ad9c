/*
 * Acts as an in-layout overlay rather than a real popup: it toggles the visibility of a supplied
 * container that holds a supplied RecyclerView. Setup in init lays the items out in a three-column
 * grid and makes a tap on the container hide it. showAt reveals the container and marks one item
 * in a highlight colour. The caller must pass the container, the grid view and the item list,
 * which is read directly on each bind and count. Tapping an item hides the container first and
 * then reports the item to itemClickListener.
 */
package com.raltetix.qcmedia.ui.dialogs

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcmedia.sdk.bean.OrganizationItem
import com.raltetix.qcmedia.ui.R

class DepartmentMorePopUpWindow(
    val context: Context,
    val viewGroup: ViewGroup,
    val recyclerView: RecyclerView,
    val mDatas: List<OrganizationItem>
) {

    /**
     * Lazy, but init reads it while attaching it to the grid, so the adapter is in practice
     * created during construction.
     */
    private val adapter: DepartmentMorePopUpWindowAdapter by lazy {
        createAdapter()
    }

    init {
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            adapter = this@DepartmentMorePopUpWindow.adapter
        }
        // Clicks reach this listener only where no child view handles them, so in practice taps on
        // the container area outside the items close it.
        viewGroup.setOnClickListener {
            onRootClick(it)
        }
    }

    private fun onRootClick(v: View) {
        hide()
    }

    var itemClickListener: OnItemClickListener<OrganizationItem>? = null

    private fun createAdapter(): DepartmentMorePopUpWindowAdapter {
        return DepartmentMorePopUpWindowAdapter()
    }

    fun hide() {
        viewGroup.visibility = View.GONE
    }

    /**
     * Visibility is set before the rebind, and the full notify repaints every cell, so the old
     * highlight clears and the cell at position gets the accent colour.
     */
    fun showAt(position: Int) {
        viewGroup.visibility = View.VISIBLE
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }


    inner class DepartmentMorePopUpWindowAdapter : RecyclerView.Adapter<DepartmentMorePopUpWindowAdapter.ItemViewHolder>() {
        private val layoutInflater = LayoutInflater.from(context)
        /**
         * Set only through showAt; tapping an item hides the container and does not move this
         * value.
         */
        var selectedPosition = 0
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // mDatas is indexed directly, so changes to the list after construction show only once
            // the adapter is notified.
            val item = mDatas[position]
            holder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Each cell is a plain TextView created in code rather than inflated, so bind can cast
            // itemView straight back to TextView.
            val view = TextView(context)

            view.background = ContextCompat.getDrawable(context, R.drawable.bg_box_d9d9d9)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.gravity = Gravity.CENTER
            // Each cell is 34dp tall and fills its grid column width, with 4dp side margins and
            // 6dp top and bottom margins taken from dimension resources.
            val pv = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.dp_34))
            pv.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_4)
            pv.rightMargin = context.resources.getDimensionPixelSize(R.dimen.dp_4)
            pv.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_6)
            pv.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_6)
            view.layoutParams = pv
            return ItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mDatas.size
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val nameText: TextView = itemView as TextView
            fun bind(item: OrganizationItem) {
                // Only the cell whose layout position equals selectedPosition gets the accent
                // colour. All other cells use the default dark text colour.
                if (selectedPosition == layoutPosition) {
                    nameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_f5554d
                        )
                    )
                } else {
                    nameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_222222
                        )
                    )
                }
                nameText.text = item.displayName

                nameText.setOnClickListener {
                    // The container is hidden before the listener runs, so code in the listener
                    // sees it already gone and may show it again with showAt.
                    hide()
                    itemClickListener?.onItemClick(itemView, layoutPosition, item)
                }
            }
        }
    }
}
