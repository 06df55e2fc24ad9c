/*
 * Drives a small media grid made of an upload cell plus up to three image or video thumbnails,
 * each with a remove button. The mode and the list size together decide the item count and whether
 * position 0 is the add cell, and onBindViewHolder applies the matching index offset. Taps on the
 * add cell or a thumbnail are forwarded to an ItemClickListener, while removal edits the shared
 * list inside the adapter and refreshes.
 */
package com.raltetix.modulehome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.modulehome.R

class AssistantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means empty; it is neither MODE_NORMAL nor MODE_EDIT, so getItemCount and getItemViewType
     * fall to their else branches and show a single add cell.
     */
    private var mode = -1
    private var imageList = arrayListOf<ImageItem>()
    private var itemClickListener: ItemClickListener? = null

    companion object {
        val VIEW_TYPE_ITEM = 1
        val VIEW_TYPE_ADD = 0
        val MODE_NORMAL = 0
        val MODE_EDIT = 1
    }

    override fun getItemCount(): Int {
        return if (mode == MODE_NORMAL) {
            // With fewer than three images an add cell is prepended, e.g. 2 images give 3 cells;
            // with three or more, only three thumbnails show and the add cell disappears, so
            // images past the third are not displayed.
            if (imageList.size >= 3) 3 else imageList.size + 1
        } else {
            // Edit mode and the empty mode both show exactly one cell.
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mode == MODE_NORMAL) {
            if (imageList.size < 3 && position == 0) {
                VIEW_TYPE_ADD
            } else {
                VIEW_TYPE_ITEM
            }
        } else {
            // In edit mode the single cell is the first image; with an empty list it falls back to
            // the add cell.
            if (imageList.size > 0) VIEW_TYPE_ITEM
            else VIEW_TYPE_ADD
        }
    }

    fun addImages(imgList: List<ImageItem>, isEdit: Boolean) {
        this.mode = if (isEdit) {
            MODE_EDIT
        } else {
            MODE_NORMAL
        }
        // Appends rather than replaces, so repeated calls grow the list; setImages starts over.
        this.imageList.addAll(imgList)
        notifyDataSetChanged()
    }


    fun getMode(): Int {
        return mode
    }

    fun getImageList(): ArrayList<ImageItem> {
        return imageList
    }

    fun getItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    fun setImages(imgs: List<ImageItem>, isEdit: Boolean) {
        this.imageList.clear()
        if (imgs.isEmpty()) {
            // An empty list resets to the -1 mode, so only the add cell shows whatever isEdit
            // says.
            this.mode = -1
        } else {
            this.mode = if (isEdit) {
                MODE_EDIT
            } else {
                MODE_NORMAL
            }
            this.imageList.addAll(imgs)
        }

        notifyDataSetChanged()
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setImageList(imageList: ArrayList<ImageItem>) {
        // Swaps the reference without notifying, so the caller has to refresh; later removals act
        // on this same list.
        this.imageList = imageList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Mirrors getItemViewType: when the add cell sits at position 0, the data index is
                // one less, e.g. position 2 with two images binds imageList[1].
                if (imageList.size < 3 && mode != MODE_EDIT) {
                    holder.bind(imageList[position - 1], position - 1)
                } else {
                    holder.bind(imageList[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ADD) {
            val imageView = ImageView(parent.context)
            val size = parent.context.resources.getDimensionPixelOffset(R.dimen.dp_70)
            val lp = ViewGroup.LayoutParams(size, size)
            imageView.setImageResource(R.drawable.ic_upload)
            imageView.layoutParams = lp
            return AddViewHolder(imageView)
        }
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_assistant_photo, parent, false)
        return ItemViewHolder(itemView)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById<ImageView>(R.id.iv_img)
        val videoTag = view.findViewById<ImageView>(R.id.iv_video)
        val closeButton = view.findViewById<ImageView>(R.id.iv_close)

        fun bind(item: ImageItem, position: Int) {
            if (item.isVideo) {
                videoTag.visibility = View.VISIBLE
            } else {
                videoTag.visibility = View.GONE
            }
            ImageLoader.loadCircleImage(itemView.context, imageView, item.path)

            closeButton.setOnClickListener { onRemoveClick(this@AssistantAdapter, item, it) }
            itemView.setOnClickListener { onItemClick(this@AssistantAdapter, position, it) }
        }

        private fun onItemClick(adapter: AssistantAdapter, position: Int, view: View) {
            adapter.getItemClickListener()?.onItemClick(position)
        }

        private fun onRemoveClick(adapter: AssistantAdapter, item: ImageItem, view: View) {
            // Removes by equality from the shared list; once the list is empty the mode drops to
            // -1, so the grid returns to a lone add cell.
            adapter.getImageList().remove(item)
            if (adapter.getImageList().size == 0) {
                adapter.setMode(-1)
            }
            adapter.notifyDataSetChanged()
        }
    }


    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { onAddClick(this@AssistantAdapter, it) }
        }

        private fun onAddClick(adapter: AssistantAdapter, view: View) {
            adapter.getItemClickListener()?.onAddClick()
        }
    }

    interface ItemClickListener {
        fun onAddClick()
        fun onItemClick(position: Int)
    }
}
