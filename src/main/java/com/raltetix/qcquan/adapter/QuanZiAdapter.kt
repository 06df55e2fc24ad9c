/*
 * Drives a home feed made of fixed header rows followed by moment and advertisement rows. Row 0 is
 * the search row. A slide row follows only when slideItems has entries, then comes the module list
 * row, and every later row maps to moments. getItemViewType and onBindViewHolder must use the same
 * offset, 2 without slides or 3 with them, to turn an adapter position into a moments index.
 * setSlideItems resets the feed, while addMoments appends moments after it.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.viewholder.AdvertisingViewHolder
import com.raltetix.qcquan.adapter.viewholder.HomeModuleListViewHolder
import com.raltetix.qcquan.adapter.viewholder.HomeSearchViewHolder
import com.raltetix.qcquan.adapter.viewholder.HomeSlideViewHolder
import com.raltetix.qcquan.adapter.viewholder.MomentItemViewHolder
import com.raltetix.qcquan.adapter.viewholder.NothingViewHolder
import com.raltetix.qcquan.request.bean.HomeSlideItem
import com.raltetix.qcquan.request.bean.MomentItem

class QuanZiAdapter(val context: Context, val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    val moments = ArrayList<MomentItem>()
    /**
     * Null or empty means there is no slide row; once it is set non-empty, only another non-empty
     * list replaces it.
     */
    private var slideItems: List<HomeSlideItem>? = null

    fun addMoments(items: List<MomentItem>) {
        // Read before adding, so it is the adapter position of the first new row, because moments
        // always fill the tail of the list.
        val itemCount = this.itemCount
        moments.addAll(items)
        notifyItemRangeInserted(itemCount, items.size)
    }

    fun setSlideItems(slideItems: List<HomeSlideItem>?) {
        // A null or empty argument keeps the previous slides instead of removing the slide row.
        if (slideItems != null && slideItems.isNotEmpty()) {
            this.slideItems = slideItems
        }
        // Moments are dropped on every call, so any moments must be added again with addMoments
        // afterwards.
        moments.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Two header rows (search and module list), or three when a slide row is shown.
        return if (slideItems == null || slideItems!!.isEmpty()) moments.size + 2 else moments.size + 3
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_SEARCH
        var post = position - 1
        if (slideItems != null && slideItems!!.isNotEmpty()) {
            // With slides, position 1 is the slide row and the module list moves to position 2.
            if (post == 0) return TYPE_SLIDE else post = position - 2
        }
        if (post == 0) return TYPE_MODULE_LIST
        post -= 1
        // Example with slides: position 3 gives post 0, so moments[0]; without slides, position 2
        // gives moments[0]. Type 0 is a regular moment, and any other type is shown as an
        // advertisement.
        val item = moments[post]
        return if (item.type == 0) TYPE_MOMENT else TYPE_ADVERTISING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Search and placeholder holders are not bound here; the other holders map the position
        // back with the same offsets as getItemViewType.
        if (holder is HomeSlideViewHolder) {
            holder.bind(slideItems)
        } else if (holder is HomeModuleListViewHolder) {
            holder.setupTabs()
        } else if (holder is MomentItemViewHolder) {
            var post = position - 2
            if (slideItems != null && slideItems!!.isNotEmpty()) post = position - 3
            holder.bind(moments[post], post)
        } else if (holder is AdvertisingViewHolder) {
            val post: Int
            post = if (slideItems != null && slideItems!!.isNotEmpty()) {
                position - 3
            } else position - 2
            holder.bindAd(moments[post].adInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {
            TYPE_SEARCH -> {
                view = inflater.inflate(R.layout.item_view_home_search, parent, false)
                return HomeSearchViewHolder(view)
            }
            TYPE_SLIDE -> {
                view = inflater.inflate(R.layout.item_view_home_slide, parent, false)
                return HomeSlideViewHolder(view)
            }
            TYPE_MODULE_LIST -> {
                view = inflater.inflate(R.layout.item_view_home_module_list, parent, false)
                return HomeModuleListViewHolder(view, fragmentManager)
            }
            TYPE_MOMENT -> {
                view = inflater.inflate(R.layout.item_view_home_moment, parent, false)
                return MomentItemViewHolder(view)
            }
            TYPE_ADVERTISING -> {
                view = inflater.inflate(R.layout.item_view_home_advertising, parent, false)
                return AdvertisingViewHolder(view)
            }
        }
        // Reached only for view types not handled above, and gives an empty placeholder row.
        view = inflater.inflate(R.layout.item_nothing, parent, false)
        return NothingViewHolder(view)
    }

    companion object {
        const val TYPE_SEARCH = 1
        const val TYPE_SLIDE = 2
        const val TYPE_MODULE_LIST = 3
        const val TYPE_MOMENT = 4
        const val TYPE_ADVERTISING = 5
    }
}
