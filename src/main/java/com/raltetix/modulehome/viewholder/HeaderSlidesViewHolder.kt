/*
 * Binds a home-page header that shows either a full-width background picture or a slide banner,
 * chosen in bindSlide by layout position and by whether the Slide carries a backgroundImage. The
 * picture path loads a bitmap with Glide and lets ImageLoadListener size backgroundView to the
 * screen width. When backgroundListener is set, that listener instead cuts off the strip lying
 * under the status bar and title bar and hands it to the callback. The banner path reads layout,
 * indicator, padding and animation choices from AppConfig.slide and feeds the items to
 * SlideBannerAdapter. On each page change, PageSelectListener sends backgroundListener a gradient
 * built from the selected item's colours.
 */
package com.raltetix.modulehome.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.utils.AppConfig
import com.raltetix.core.widget.banner.Banner
import com.raltetix.core.widget.banner.indicator.CircleIndicator
import com.raltetix.core.widget.banner.indicator.RectangleIndicator
import com.raltetix.core.widget.banner.transformer.CubeOutTransformer
import com.raltetix.core.widget.banner.util.DensityUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SlideBannerAdapter
import com.raltetix.request.bean.Slide
import com.raltetix.request.bean.SlideItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlin.jvm.internal.Ref

import com.raltetix.core.widget.banner.config.BannerDefaults
import com.raltetix.core.widget.banner.config.IndicatorOptions

import com.raltetix.core.widget.banner.listener.PageChangeListener

import com.raltetix.modulehome.callback.DrawableCallback

/**
 * 滑动新闻
 */
class HeaderSlidesViewHolder(val lifecycleOwner: LifecycleOwner?, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val iconView = itemView.findViewById<ImageView>(R.id.iv_icon)
    val backgroundView = itemView.findViewById<ImageView>(R.id.iv_slide_background)
    val banner = itemView.findViewById<Banner<SlideItem>>(R.id.banner)
    /**
     * Set from outside; while it is null, the whole background image stays in backgroundView and
     * page gradients go nowhere.
     */
    var backgroundListener: DrawableCallback? = null

    /**
     * Returns null when either colour is empty or the start colour is pure white, so callers and
     * the callback must accept null. Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse.
     */
    @SuppressLint("WrongConstant")
    private fun buildGradient(
        orientation: GradientDrawable.Orientation?,
        colorStart: String?,
        colorEnd: String?
    ): GradientDrawable? {
        if (TextUtils.isEmpty(colorStart) || TextUtils.isEmpty(colorEnd)) {
            return null
        }
        val startColor = Color.parseColor(colorStart!!)
        if (startColor == Color.WHITE) {
            return null
        }

        // There are four evenly spaced stops and three of them are the start colour. The start
        // colour is therefore solid over the first two thirds and blends into the end colour over
        // the last third.
        val colors = intArrayOf(
            startColor, startColor,
            startColor, Color.parseColor(colorEnd)
        )
        return GradientDrawable(
            orientation,
            colors
        ).apply {
            // 0 is the value of GradientDrawable.LINEAR_GRADIENT, given as a bare Int, which the
            // WrongConstant suppression covers.
            gradientType = 0
        }
    }

    /**
     * A null slide leaves the views untouched. Only the item at layout position 0 with a
     * backgroundImage takes the picture path, and that path configures nothing on the banner.
     */
    fun bindSlide(slide: Slide?,needScroll:Boolean){
        val context = itemView.context
        slide?.let { slide->
            if (layoutPosition == 0 && slide.backgroundImage != null) {
                iconView.visibility = View.GONE
                // The width and height from the bean go into IntRefs, so the listener can fall
                // back to the bitmap's own size when the bean reports 0.
                val widthRef = Ref.IntRef()
                widthRef.element = slide.backgroundImage.width
                val heightRef = Ref.IntRef()
                heightRef.element = slide.backgroundImage.height
                // submit() loads the bitmap without a view target, so the result arrives only
                // through ImageLoadListener.
                Glide.with(context).asBitmap().load(slide.backgroundImage.url)
                    .listener(ImageLoadListener(widthRef, heightRef, this, context)).submit()
            } else {
                val items = slide.items

                if (!items.isNullOrEmpty()) {
                    val slideConfig = AppConfig.slide

                    // These registrations run on every bind that reaches this point.
                    banner.addLifecycleObserver(lifecycleOwner)
                    val onPageChangeListener: PageChangeListener = PageSelectListener(slide, this)
                    banner.addOnPageChangeListener(onPageChangeListener)
                    val newHeight: Float
                    // With needScroll, the icon is shown and the banner gets the fixed dp_435
                    // height. Otherwise dp_210 in whole pixels is scaled by slideRatio: 630 px
                    // times 1.2 gives 756 px, which toInt then truncates.
                    if (needScroll) {
                        iconView.visibility = View.VISIBLE
                        val options = RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        Glide.with(context)
                            .load(AppConfig.getCustomHomeStyle()?.slideIconUrl)
                            .apply(options)
                            .into(iconView)
                        newHeight = context.resources.getDimension(R.dimen.dp_435)
                    } else {
                        iconView.visibility = View.GONE
                        newHeight =
                            context.resources.getDimensionPixelSize(R.dimen.dp_210) * slideConfig.slideRatio
                    }
                    val layoutParams = banner.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height = newHeight.toInt()
                    // The top margin is added only when the header has both a background callback
                    // and a background image.
                    if (backgroundListener != null && slide.backgroundImage != null) {
                        layoutParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                    }
                    banner.layoutParams = layoutParams

                    val slideBannerAdapter = SlideBannerAdapter(slide.items)
                    banner.setAdapter(slideBannerAdapter, true)
                    // pointStyleType 1 selects the circle indicator; any other value selects the
                    // rectangle indicator with a 20 dp selected width.
                    if (slideConfig.pointStyleType == 1) {
                        banner.setIndicator(
                            CircleIndicator(itemView.context)
                        )
                    } else {
                        banner.setIndicatorSelectedWidth(
                            DensityUtils.dp2px(
                                20F
                            )
                        )
                        banner.setIndicator(
                            RectangleIndicator(
                                itemView.context
                            )
                        )
                    }
                    // styleType 1 insets the banner 15 dp left and right and 8 dp top and bottom;
                    // other values leave the padding unchanged.
                    if (slideConfig.styleType == 1) {
                        banner.setPadding(
                            DensityUtils.dp2px(
                                15F
                            ), DensityUtils.dp2px(8F),
                            DensityUtils.dp2px(
                                15F
                            ), DensityUtils.dp2px(8F)
                        )
                    }
                    // The animation types differ only in indicator margins and page effect: 1 adds
                    // setGalleryEffect(20, 10), 2 adds the CubeOutTransformer, and any other value
                    // adds nothing. In each case, pointPositionType 2 keeps the default left and
                    // top margins, sets the other two, and calls setIndicatorGravity(2).
                    when (slideConfig.animationType) {
                        0 -> {
                            if (slideConfig.pointPositionType == 2) {
                                banner.setIndicatorMargins(
                                    IndicatorOptions.Margins(
                                        BannerDefaults.INDICATOR_MARGIN_LEFT,
                                        BannerDefaults.INDICATOR_MARGIN_TOP,
                                        DensityUtils.dp2px(
                                            10F
                                        ),
                                        DensityUtils.dp2px(
                                            15F
                                        )
                                    )
                                )
                                banner.setIndicatorGravity(2)
                            }
                        }
                        1 -> {
                            if (slideConfig.pointPositionType == 2) {
                                banner.setIndicatorMargins(
                                    IndicatorOptions.Margins(
                                        BannerDefaults.INDICATOR_MARGIN_LEFT,
                                        BannerDefaults.INDICATOR_MARGIN_TOP,
                                        DensityUtils.dp2px(
                                            40F
                                        ),
                                        DensityUtils.dp2px(
                                            20F
                                        )
                                    )
                                )
                                banner.setIndicatorGravity(2)
                            }
                            banner.setGalleryEffect(20, 10)
                        }
                        2 -> {
                            if (slideConfig.pointPositionType == 2) {
                                banner.setIndicatorMargins(
                                    IndicatorOptions.Margins(
                                        BannerDefaults.INDICATOR_MARGIN_LEFT,
                                        BannerDefaults.INDICATOR_MARGIN_TOP,
                                        DensityUtils.dp2px(
                                            10F
                                        ),
                                        DensityUtils.dp2px(
                                            15F
                                        )
                                    )
                                )
                                banner.setIndicatorGravity(2)
                            }
                            banner.setPageTransformer(CubeOutTransformer())
                        }
                    }
                }
            }
        }

    }

    /**
     * Receives the bean's sizes through the shared IntRefs and writes the sized result into the
     * holder's backgroundView.
     */
    class ImageLoadListener(private val widthRef: Ref.IntRef,
                            private val heightRef: Ref.IntRef,
                            private val holder: HeaderSlidesViewHolder,
                            private val context: Context): RequestListener<Bitmap>{
        override fun onResourceReady(
            bitmap: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The work is posted to itemView, so it runs on the view's UI thread after the current
            // message. Returning true tells Glide the listener has handled the result, and the
            // target is not notified.
            if (bitmap != null) holder.itemView.post {
                // A size of 0 from the bean is replaced by the bitmap's own size.
                if (widthRef.element == 0) {
                    widthRef.element = bitmap.width
                }
                if (heightRef.element == 0) {
                    heightRef.element = bitmap.height
                }
                val layoutParams = holder.backgroundView.layoutParams as RelativeLayout.LayoutParams
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
                val titleBarHeight = context.resources.getDimensionPixelOffset(R.dimen.dp_44)
                // 有背景回调时，状态栏和标题栏高度部分的图片交给回调显示
                if (holder.backgroundListener == null) {
                    // The height keeps the image's aspect ratio at screen width: a 750x900 image
                    // on a 1080 px screen gives 1080 / 750 * 900 = 1296 px.
                    layoutParams.height = (screenWidth.toFloat() / widthRef.element * heightRef.element).toInt()
                } else {
                    // With the callback set, the status-bar and title-bar height comes off: with
                    // 72 + 132 = 204 px, 1296 becomes 1092 px.
                    layoutParams.height =
                        ((screenWidth.toFloat() / widthRef.element * heightRef.element) - (statusBarHeight + titleBarHeight)).toInt()
                }
                holder.backgroundView.layoutParams = layoutParams
                if (holder.backgroundListener == null) {
                    holder.backgroundView.setImageBitmap(bitmap)
                } else {
                    // Converts the 204 screen pixels into bitmap rows: a bitmap 750 wide on a 1080
                    // px screen gives 204 * 750 / 1080 = 141.67, truncated to 141. This uses the
                    // bitmap's real width, not widthRef.
                    val topBitmapHeight =
                        ((statusBarHeight + titleBarHeight).toFloat() * bitmap.width / screenWidth).toInt()
                    val topBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, topBitmapHeight)

                    holder.backgroundListener?.onBackgroundChanged(
                        BitmapDrawable(holder.itemView.resources, topBitmap),
                        true
                    )
                    // The bottom part starts at row topBitmapHeight and stops one row short of the
                    // end: 900 - 141 - 1 = 758 rows. createBitmap throws IllegalArgumentException
                    // when the image is not taller than the top strip plus one row.
                    val bottomBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        topBitmapHeight,
                        bitmap.width,
                        bitmap.height - topBitmapHeight - 1
                    )
                    holder.backgroundView.setImageBitmap(bottomBitmap)
                }
            }
            return true
        }

        /**
         * On failure nothing is shown, and backgroundView keeps its earlier size and image.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            return true
        }
    }

    /**
     * Only onPageSelected does any work; the scroll callbacks are empty.
     */
    class PageSelectListener(private val slide: Slide,private val holder: HeaderSlidesViewHolder): PageChangeListener{
        override fun onPageScrollStateChanged(i: Int) {
        }

        override fun onPageScrolled(i: Int, f: Float, i1: Int) {
        }

        /**
         * position is used directly as an index into slide.items, so it must stay within 0 until
         * items.size. A null gradient from buildGradient is still passed to the callback, with
         * false where the picture path passes true.
         */
        override fun onPageSelected(position: Int) {
            val slideItem = slide.items[position]
            val gradientDrawable =
                holder.buildGradient(GradientDrawable.Orientation.TOP_BOTTOM, slideItem.colorStart, slideItem.colorEnd)
            holder.backgroundListener?.onBackgroundChanged(gradientDrawable, false)
        }

    }
}
