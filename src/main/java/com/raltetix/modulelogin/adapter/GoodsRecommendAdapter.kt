/*
 * Feeds a ViewPager with one full-size, center-cropped ImageView per recommended goods item,
 * loaded by Glide with a default image as placeholder and on error. Tapping a page opens
 * CommodityDetailActivity with that goods id.
 */
package com.raltetix.modulelogin.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.activity.CommodityDetailActivity
import com.raltetix.request.bean.RecommendGoods
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GoodsRecommendAdapter(val context: Context, private val recommendGoods: List<RecommendGoods>) : PagerAdapter() {
    override fun getCount(): Int {
        return recommendGoods.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val goods = recommendGoods[position]

        val itemView = ImageView(context)
        itemView.scaleType = ImageView.ScaleType.CENTER_CROP

        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var options: RequestOptions = RequestOptions()
            .placeholder(R.mipmap.default_image)
        options = options.error(R.mipmap.default_image)
        Glide.with(context).load(goods.image).apply(options).into(itemView)
        itemView.setOnClickListener { onItemClick(this@GoodsRecommendAdapter, goods, it) }

        // The view itself is returned as the page key, which is why isViewFromObject compares the
        // view with the key and destroyItem casts the key back to a View to remove it.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, o: Any) = view == o

    private fun onItemClick(adapter: GoodsRecommendAdapter, goods: RecommendGoods, view: View?) {
        val intent = Intent()
        intent.setClass(adapter.context, CommodityDetailActivity::class.java)
        // Passes only the goods id; the detail screen loads the rest.
        intent.putExtra("INTENT_ITEM_ID", goods.id)
        adapter.context.startActivity(intent)
    }
}
