/*
 * Shows a list of image URLs as pager pages, each page a fresh center-cropped ImageView whose
 * image Glide loads.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

class GalleryAdapter(val context: Context, val mDatas: List<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return mDatas.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // The page view itself is the key object returned by instantiateItem, so matching is a
        // direct comparison.
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = createImageView(mDatas[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removing the view is the only cleanup. Nothing is cached, so revisiting a page creates
        // and loads a new ImageView.
        container.removeView(any as View)
    }

    private fun createImageView(imageUrl: String): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(imageUrl).into(imageView)
        return imageView
    }
}
