/*
 * Shows a moment's image URLs as square cells, each built in code as a LinearLayout holding one
 * ImageView, and loads each URL with Glide, centre-cropped. The cell size depends only on the
 * number of images, so every cell in one adapter shares it.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.qcquan.R
import com.bumptech.glide.Glide

class MomentDetailImageAdapter(val context: Context, val images: List<String>) : RecyclerView.Adapter<MomentDetailImageAdapter.ItemViewHolder>() {

    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.loadImage(images[position])
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LinearLayout(context)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: LinearLayout
        private val imageView: ImageView

        /**
         * The layout params set here fix each cell: the container is full width, and its height is
         * the image side plus the dp_4 spacing, which leaves a gap under the image. For example,
         * with 4 images each image is a dp_170 square in a row dp_170 + dp_4 tall; with 3 or 5
         * images it is dp_112.
         */
        init {
            container = itemView as LinearLayout
            // Two or four images are shown in larger cells
            if (images.size == 2 || images.size == 4) {
                val size = context.resources.getDimensionPixelOffset(R.dimen.dp_170)
                container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + spacing)
                imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(size, size)
                container.addView(imageView)
            } else {
                val size = context.resources.getDimensionPixelOffset(R.dimen.dp_112)
                container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + spacing)
                imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(size, size)
                container.addView(imageView)
            }
        }

        fun loadImage(url: String) {
            Glide.with(itemView).load(url).centerCrop().into(imageView)
        }
    }
}
