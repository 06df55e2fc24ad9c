/*
 * Feeds a RecyclerView of short videos from a mutable backing list and picks one of two row
 * layouts by listStyle when view holders are created. Callers replace the whole list with setItems
 * or extend it with appendItems. A page number is stored alongside and is read and written only
 * through getPage and setPage. Each bound row loads the thumbnail and title, then shows or hides
 * the read and like counters according to the item's flags, compacting large numbers through
 * formatCount. Tapping a row opens ShortVideoActivity with the tapped id, sourceTag, viewMode and
 * the whole current list.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.ShortVideoActivity
import com.raltetix.request.bean.ShortVideoItem
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat

/**
 * 视频列表适配器
 */
class ShortVideoListAdapter(val context: Context) : RecyclerView.Adapter<ShortVideoListAdapter.ItemViewHolder>() {

  private val inflater = LayoutInflater.from(context)
  /**
   * Backing list read by binding and by the click handler; changing it directly without a notify
   * call leaves the RecyclerView out of step with it.
   */
  val items = ArrayList<ShortVideoItem>()

  private val imageOptions = RequestOptions.bitmapTransform(GranularRoundedCorners(
    context.resources.getDimension(R.dimen.dp_4),
    context.resources.getDimension(R.dimen.dp_4),
    0f,
    0f
  ))

  /**
   * Passed unchanged, together with sourceTag, to ShortVideoActivity.start when a row is tapped.
   */
  var viewMode = 1
  var sourceTag: String? = null
  /**
   * 0 inflates the full-size row layout and any other value the small one; it is read only in
   * onCreateViewHolder, so changing it later affects only holders created afterwards.
   */
  var listStyle = 0

  /** The last page of the column that the list holds. */
  private var page = 1

  fun getPage(): Int = page

  fun setPage(page: Int) {
    this.page = page
  }

  fun setItems(items: List<ShortVideoItem>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  /**
   * The inserted range starts at the old size, e.g. 10 existing items plus 5 new ones notifies
   * positions 10 to 14.
   */
  fun appendItems(items: List<ShortVideoItem>) {
    val start = this.items.size
    this.items.addAll(items)
    notifyItemRangeInserted(start, items.size)
  }

  fun refreshItem(item: ShortVideoItem) {
    notifyItemChanged(items.indexOf(item))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

    return if (listStyle == 0) {
      val view = inflater.inflate(R.layout.item_view_short_video_list, parent, false)
      ItemViewHolder(view)
    } else {
      val view = inflater.inflate(R.layout.item_view_short_video_small, parent, false)
      ItemViewHolder(view)
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val item = items[position]
    holder.bind(item)
  }

  /**
   * Counts above 10000 are divided by 10000 and shown with one decimal plus W, e.g. 15000 gives
   * 1.5W and 12345 gives 1.2W; 10000 itself stays 10000.
   */
  private fun formatCount(count: Int): String {
    return if (count > 10000) {
      DecimalFormat("0.0").format(1.0 * count / 10000) + "W"
    } else {
      count.toString()
    }
  }

  inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val coverImage = itemView.findViewById<ImageView>(R.id.iv_cover)
    val titleText = itemView.findViewById<TextView>(R.id.tv_title)
    val praiseIcon = itemView.findViewById<ImageView>(R.id.iv_praise_num)
    val praiseCountText = itemView.findViewById<TextView>(R.id.tv_praise_num)
    val readIcon = itemView.findViewById<ImageView>(R.id.iv_read_num)
    val readCountText = itemView.findViewById<TextView>(R.id.tv_read_num)

    fun bind(item: ShortVideoItem) {

      ImageLoader.loadCircleImage(context, coverImage, item.thumbnail)
      titleText.text = item.title
      if (item.isShowListReadCount) {
        readIcon.visibility = View.VISIBLE
        readCountText.visibility = View.VISIBLE
        readCountText.text = formatCount(item.readCount)
      } else {
        readIcon.visibility = View.GONE
        readCountText.visibility = View.GONE
      }
      if (item.isShowLikeCount) {
        praiseIcon.visibility = View.VISIBLE
        praiseCountText.visibility = View.VISIBLE
        praiseCountText.text = formatCount(item.likeCount)
      } else {
        praiseIcon.visibility = View.GONE
        praiseCountText.visibility = View.GONE
      }

      // The listener is replaced on every bind so that a recycled holder opens the item it now
      // shows.
      itemView.setOnClickListener { openVideo(item, it) }
    }

    private fun openVideo(item: ShortVideoItem, view: View) {

      ShortVideoActivity.start(context, item.id, sourceTag, viewMode, items)
    }
  }
}
