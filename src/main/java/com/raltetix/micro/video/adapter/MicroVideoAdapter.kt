/*
 * Holds micro video beans in one list for a RecyclerView. setItems replaces the list and addItems
 * appends with a range insert. updateItem and removeItem find a bean's position through
 * indexOfItem. editMode is copied onto each holder only at bind time, so a change shows once rows
 * are rebound.
 */
package com.raltetix.micro.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.viewholder.MicroVideoItemViewHolder
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean

class MicroVideoAdapter(val context: Context): RecyclerView.Adapter<MicroVideoItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    var editMode = false

    val items = ArrayList<MicroVideoDetailBean>()

    fun setItems(microVideos: List<MicroVideoDetailBean>?) {
        // Null or empty input keeps the current items, so this method cannot clear the list.
        if (microVideos.isNullOrEmpty()) {
            return
        }

        items.clear()
        items.addAll(microVideos)
        notifyDataSetChanged()
    }

    fun addItems(microVideos: List<MicroVideoDetailBean>?) {
        if (microVideos.isNullOrEmpty()) {
            return
        }

        // The old size is the insert start; for example, 10 items plus 5 new gives an insert at
        // position 10 with count 5.
        val count = items.size
        items.addAll(microVideos)
        notifyItemRangeInserted(count, microVideos.size)
    }

    fun updateItem(bean: MicroVideoDetailBean) {
        val index = indexOfItem(bean)
        items[index] = bean
        notifyItemChanged(index)
    }

    fun removeItem(bean: MicroVideoDetailBean): Int {
        val index = indexOfItem(bean)
        LogUtils.logError("deleteMicroVideo.index=$index")
        items.remove(bean)
        notifyDataSetChanged()
        // Returns the removed position clamped to the new last index: with 5 items, removing index
        // 4 leaves size 4 and returns 3, while removing index 1 returns 1.
        return if (index < items.size-1) index else items.size-1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MicroVideoItemViewHolder, position: Int) {
        holder.canManage = editMode
        val video = items[position]
        holder.bind(video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroVideoItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_micro_video, parent, false)
        return MicroVideoItemViewHolder(itemView)
    }

    /**
     * Lookup uses the bean's equals and gives -1 when no item matches.
     */
    fun indexOfItem(bean: MicroVideoDetailBean): Int {
        return items.indexOf(bean)
    }
}
