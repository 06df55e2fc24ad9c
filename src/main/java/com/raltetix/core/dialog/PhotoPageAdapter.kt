/*
 * Builds one PhotoView per page and loads its URL through Glide, with a default image while
 * loading and on error. Taps go to onPhotoClickListener, which is read at tap time, so it can be
 * set after the pages exist.
 */
package com.raltetix.core.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.raltetix.core.R
import com.raltetix.core.widget.photoView.PhotoView

/**
 * Pages of zoomable images, one for each URL.
 */
class PhotoPageAdapter(private val urls: List<String>, private val context: Context?) : PagerAdapter() {

    /** Hears a tap on a page's image. */
    var onPhotoClickListener: View.OnClickListener? = null

    override fun getCount(): Int = urls.size

    /**
     * The page object is the view itself, so identity is enough for ViewPager to match them.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(context ?: container.context).apply {
            enable()
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { onPhotoClickListener?.onClick(it) }
        }
        Glide.with(container.context).load(urls[position])
            .placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(photoView)
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The object is the PhotoView that instantiateItem returned, so the cast holds.
        container.removeView(any as View)
    }
}
