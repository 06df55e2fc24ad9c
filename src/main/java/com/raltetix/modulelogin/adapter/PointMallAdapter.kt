/*
 * Backs a point-mall list made of a header with the point balance, an optional carousel of
 * recommended goods, and then one row per goods item. The adapter holds integral, recommendGoods
 * and goods itself. updateData replaces all three and redraws, while appendGoods adds goods at the
 * end. getItemCount, getItemViewType and onBindViewHolder all derive positions from this same
 * layout, so the carousel slot exists only while recommendGoods is non-empty. Tapping a carousel
 * page or a goods row opens CommodityDetailActivity with that item's id.
 */
package com.raltetix.modulelogin.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.view.IndicatorView
import com.raltetix.core.widget.ImageGalleryView
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.activity.CommodityDetailActivity
import com.raltetix.request.bean.GoodsItem
import com.raltetix.request.bean.PointMallBean
import com.raltetix.request.bean.RecommendGoods
import com.bumptech.glide.Glide

class PointMallAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headViewType = 0
    private val slideViewType = 1
    private val itemViewType = 2
    private var integral: Int = 0
    private val inflater = LayoutInflater.from(context)
    private val recommendGoods = ArrayList<RecommendGoods>()
    private val goods = ArrayList<GoodsItem>()

    fun appendGoods(list: List<GoodsItem>) {
        // Goods are always the last rows, so the old item count is the first new position; with a
        // header, a carousel and 10 goods, start is 12. An empty list notifies a zero-length
        // range.
        val start = itemCount
        goods.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * The header always counts as one row, so 2 recommended goods and 10 goods give 1 + 1 + 10 =
     * 12.
     */
    override fun getItemCount(): Int {
        var count = 0
        count += 1//head
        if (recommendGoods.isNotEmpty()) {
            count += 1//slide
        }
        count += goods.size//item
        return count
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headViewType
        }
        // Position 1 is the carousel only when recommended goods exist; otherwise it is already
        // the first goods row.
        if (position == 1 && recommendGoods.isNotEmpty()) {
            return slideViewType
        }

        return itemViewType
    }

    /**
     * Replaces everything at once, dropping any goods added by appendGoods, and redraws the whole
     * list because the carousel slot may appear or vanish.
     */
    fun updateData(data: PointMallBean) {
        integral = data.integral
        recommendGoods.clear()
        recommendGoods.addAll(data.recommendGoods)
        goods.clear()
        goods.addAll(data.goods.items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadHolder) {
            holder.bind()
        } else if (holder is SlideHolder) {
            holder.bindImages()
        } else if (holder is ItemHolder) {
            // Subtracts the header and, if present, the carousel. With recommended goods, position
            // 2 maps to goods[0]; without them, position 1 does.
            val pos = if (recommendGoods.isNotEmpty()) position - 2 else position - 1
            holder.bind(goods[pos])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            headViewType -> {
                val view = inflater.inflate(R.layout.item_point_mall_head, parent, false)
                HeadHolder(view)
            }
            slideViewType -> {
                val view = inflater.inflate(R.layout.item_point_mall_slide, parent, false)
                SlideHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_point_mall_item, parent, false)
                ItemHolder(view)
            }
        }
    }

    inner class HeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val integralText: TextView = itemView.findViewById(R.id.tv_point)
        fun bind() {
            // Reads the balance at bind time, so it shows whatever updateData last stored.
            integralText.text = integral.toString()
        }
    }

    inner class SlideHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gallery: ImageGalleryView = itemView.findViewById(R.id.viewPager)
        val indicator: IndicatorView = itemView.findViewById(R.id.indicatorView)
        fun bindImages() {
            // Images are collected in recommendGoods order, so a gallery page index is also the
            // index into recommendGoods used on click.
            val list = ArrayList<String>()
            recommendGoods.forEach { list.add(it.image) }

            gallery.setData(list)
            // A new listener replaces the previous one on every bind, so clicks read the current
            // recommendGoods.
            gallery.pageSelectedListener = object : ImageGalleryView.PageSelectedListener {
                override fun onItemClicked(position: Int) {
                    val item = recommendGoods[position]

                    val intent = Intent()
                    intent.setClass(context, CommodityDetailActivity::class.java)
                    intent.putExtra("INTENT_ITEM_ID", item.id)
                    context.startActivity(intent)

                }

                override fun onPageSelected(position: Int) {
                    indicator.setSelectPosition(position)
                }
            }
            indicator.setCount(recommendGoods.size)
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_image)
        val understockText: TextView = itemView.findViewById(R.id.tv_understock)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        val descriptionText: TextView = itemView.findViewById(R.id.tv_description)
        fun bind(item: GoodsItem) {
            // Loading into this ImageView cancels any earlier load on it, so a recycled row does
            // not end up showing the previous item's image.
            Glide.with(itemView).load(item.image).placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image).into(image)
            // The out-of-stock label shows when inventory is zero or below.
            if (item.inventory > 0) {
                understockText.visibility = View.GONE
            } else {
                understockText.visibility = View.VISIBLE
            }
            titleText.text = item.displayName
            priceText.text = "${item.price}积分"
            descriptionText.text = item.description
            // The listener is reset on each bind, so a recycled row opens the item it now shows.
            itemView.setOnClickListener {
                openCommodityDetail(this@PointMallAdapter, item, it)
            }
        }

        private fun openCommodityDetail(
            adapter: PointMallAdapter, item: GoodsItem, view: View
        ) {
            val intent = Intent()
            intent.setClass(adapter.context, CommodityDetailActivity::class.java)
            intent.putExtra("INTENT_ITEM_ID", item.id)
            adapter.context.startActivity(intent)
        }

    }
}
