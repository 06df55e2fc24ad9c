/*
 * Shows one to three image URLs as tappable thumbnails inside a ConstraintLayout, loading each one
 * centre-cropped with Glide. Tapping a thumbnail opens an ImageBrowserPopup at that image's index.
 * showImages removes any earlier children first, so the same view can be rebound with a new list.
 * Each child is positioned by constraints that point at this layout's own id, which init assigns.
 */
package com.raltetix.qcquan.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.qcquan.R
import com.bumptech.glide.Glide

class MediaLayout(context: Context) : ConstraintLayout(context) {

    init {
        // Every child constraint names this id as its parent. Without it the constraints would
        // point at no view and the children would not be placed.
        id = R.id.comment_image_layout
    }

    private fun showImageBrowser(images:List<String>, pos:Int) {
        // The popup needs a support fragment manager. If the context is not a FragmentActivity,
        // taps do nothing.
        val supportFragmentManager = (context as? FragmentActivity)?.getSupportFragmentManager()
        supportFragmentManager?.let {
            ImageBrowserPopup.ImageBrowserPopupBuilder(supportFragmentManager)
                .addImageUrls(images)
                .setCurrentIndex(pos)
                .build()
                .showPopup()
        }
    }

    /**
     * width is the available width in pixels, and it sets the square size in the two- and
     * three-image layouts.
     */
    fun showImages(images: List<String>, width:Int) {
        LogUtils.logInfoTagged("MediaLayout","initMediaLayout.width=$width")
        removeAllViews()
        // A list of any other size, including an empty one, leaves the layout empty after the
        // clear above.
        when(images.size) {
            1 -> {
                val imageView = ImageView(context)
                // A single image fills the width at a fixed height of dp_180 rather than using the
                // width argument.
                imageView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelOffset(R.dimen.dp_180))
                Glide.with(context).load(images[0]).centerCrop().into(imageView)
                imageView.setOnClickListener {
                    showImageBrowser(images,0)
                }
                addView(imageView)
            }
            2 -> {
                // The squares share the width minus one dp_3 gap. For example, if width is 1000
                // and dp_3 is 9 px, each square is (1000-9)/2 = 495.
                val childWidth = (width - context.resources.getDimensionPixelOffset(R.dimen.dp_3))/2
                val imageView1 = ImageView(context)
                val childLayoutParams = LayoutParams(childWidth, childWidth).apply {
                    // The first square is pinned to the left edge and the second to the right, so
                    // the leftover width becomes the gap between them.
                    leftToLeft = id
                    topToTop = id
                }
                imageView1.layoutParams = childLayoutParams
                val imageView2 = ImageView(context)
                val childLayoutParams2 = LayoutParams(childWidth, childWidth).apply {
                    rightToRight = id
                    topToTop = id
                }
                imageView2.layoutParams = childLayoutParams2
                Glide.with(context).load(images[0]).centerCrop().into(imageView1)
                Glide.with(context).load(images[1]).centerCrop().into(imageView2)
                imageView1.setOnClickListener {
                    showImageBrowser(images,0)
                }
                imageView2.setOnClickListener {
                    showImageBrowser(images,1)
                }
                addView(imageView1)
                addView(imageView2)
            }
            3 -> {
                // Two gaps are subtracted before dividing by three. With width 1000 and a gap of 9
                // px, each square is (1000-18)/3 = 327.
                val childWidth = (width - 2*context.resources.getDimensionPixelOffset(R.dimen.dp_3))/3
                val imageView1 = ImageView(context)
                val childLayoutParams = LayoutParams(childWidth, childWidth).apply {
                    leftToLeft = id
                    topToTop = id
                }
                imageView1.layoutParams = childLayoutParams
                val imageView2 = ImageView(context)
                val childLayoutParams2 = LayoutParams(childWidth, childWidth).apply {
                    // Constraining both sides centres the middle square. Because the squares are
                    // equal, it sits with equal gaps to the left and right squares.
                    leftToLeft = id
                    rightToRight = id
                    topToTop = id
                }
                imageView2.layoutParams = childLayoutParams2
                val imageView3 = ImageView(context)
                val childLayoutParams3 = LayoutParams(childWidth, childWidth).apply {
                    rightToRight = id
                    topToTop = id
                }
                imageView3.layoutParams = childLayoutParams3
                Glide.with(context).load(images[0]).centerCrop().into(imageView1)
                Glide.with(context).load(images[1]).centerCrop().into(imageView2)
                Glide.with(context).load(images[2]).centerCrop().into(imageView3)
                // Each listener passes its own index, so the browser opens on the image that was
                // tapped.
                imageView1.setOnClickListener {
                    showImageBrowser(images,0)
                }
                imageView2.setOnClickListener {
                    showImageBrowser(images,1)
                }
                imageView3.setOnClickListener {
                    showImageBrowser(images,2)
                }
                addView(imageView1)
                addView(imageView2)
                addView(imageView3)
            }
        }
    }
}
