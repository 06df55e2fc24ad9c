/*
 * Binds a Leaders column as up to two pictures side by side, each showing the headImage of one of
 * the first two items. A tap opens DemeanorDetailActivity with that leader's id under the "id"
 * extra. bind sets the background color, shows or hides the pictures and the divider by list size,
 * then sets both click listeners again so they use the current data.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.Leaders

class ColumnDoublePictureViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val picOne = itemView.findViewById<ImageView>(R.id.iv_pic_one)
    private val picTwo = itemView.findViewById<ImageView>(R.id.iv_pic_two)
    private val divider = itemView.findViewById<View>(R.id.view)
    private val backgroundLayout = itemView.findViewById<LinearLayout>(R.id.ll_background)

    /**
     * Does nothing when items is null or empty, so a tap on a hidden picture has no effect.
     */
    private fun openLeaderOne(leaders1: Leaders, holder: ColumnDoublePictureViewHolder, view: View) {
        if (!leaders1.items.isNullOrEmpty()) {
            val leader = leaders1.items[0]
            val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", leader.id)
            holder.itemView.context.startActivity(intent)
        }
    }

    private fun openLeaderTwo(leaders1: Leaders, holder: ColumnDoublePictureViewHolder, view: View) {
        // The size check guards index 1, so with one leader a tap on the invisible second picture
        // does nothing.
        if(!leaders1.items.isNullOrEmpty() && leaders1.items.size>=2){
            val leader = leaders1.items[1]
            val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", leader.id)
            holder.itemView.context.startActivity(intent)
        }
    }

    fun bind(data: Leaders) {
        // The string must be a form Color.parseColor accepts, such as "#RRGGBB"; when it is null
        // or empty the background is left as it was.
        if (!data.backgroundColor.isNullOrEmpty()){
            LogUtils.logInfoTagged("isNullOrEmpty.backgroundColor",data.backgroundColor)

            backgroundLayout?.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }
        if (!data.items.isNullOrEmpty()) {
            picOne?.visibility = View.VISIBLE
            ImageLoader.loadImage(itemView.context, picOne, data.items[0].headImage)
            // With one item the second picture becomes INVISIBLE to keep its space, and this bind
            // leaves the divider's visibility unchanged. With no items both pictures and the
            // divider collapse.
            if (data.items.size >= 2) {
                picTwo?.visibility = View.VISIBLE
                divider?.visibility = View.VISIBLE
                ImageLoader.loadImage(itemView.context, picTwo, data.items[1].headImage)
            } else {
                picTwo?.visibility = View.INVISIBLE

            }
        } else {
            picOne?.visibility = View.GONE
            picTwo?.visibility = View.GONE
            divider?.visibility = View.GONE
        }
        picOne?.setOnClickListener { openLeaderOne(data, this, it) }
        picTwo?.setOnClickListener { openLeaderTwo(data, this, it) }
    }
}
