/*
 * Wraps Glide to fill ImageViews from a URL string. loadImage shows the image circle-cropped,
 * while loadCircleImage uses shared options whose shape depends on
 * AppConfig.article.isCircularBead. Both entry points drop the request when the context or view is
 * null or the context is a destroyed Activity. Otherwise they attach a thumbnail request built
 * from the default_image resource, which is shown until the main load completes. The private
 * options builder and the circular thumbnail builder read the same flag, so the main image and its
 * thumbnail get the same rounded or plain treatment.
 */
package com.raltetix.core.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.raltetix.core.R
import com.raltetix.core.utils.AppConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
    /**
     * 通用请求 options
     * @return options
     */
    private fun circularOptions(): RequestOptions {
        // With the flag set, images get the RoundedCornersTransformation built with 6 and the
        // fillet placeholder; otherwise there is no transform and the plain default image is used.
        // dontAnimate shows the result without a cross-fade.
        return if (AppConfig.article.isCircularBead) {
            RequestOptions()
                .transform(RoundedCornersTransformation(6))
                .placeholder(R.mipmap.default_image_fillet)
                .error(R.mipmap.default_image_fillet)
                .dontAnimate()
        } else {
            RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .dontAnimate()
        }
    }

    /**
     * 错误加载 Options
     * @return options
     */
    fun errorOptions(): RequestOptions {
        return RequestOptions()
            .transform(CircleCrop())
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image)
    }

    /**
     * 错误加载模式
     * @param context Context
     * @param imageView ImageView
     * @param uri String?
     */
    fun loadImage(context: Context?, imageView: ImageView?, uri: String?) {
        // Glide.with throws for a destroyed Activity, so this check must run before any load
        // starts; any other Context, such as the application, is never skipped.
        val shouldSkip =
            if (context is FragmentActivity) {
                context.isDestroyed
            } else {
                context is Activity && context.isDestroyed
            }

        if (context == null || imageView == null || shouldSkip) {
            return
        }

        // Errors and placeholders both use default_image, and the thumbnail builder always
        // receives a non-null resource here, so it never returns null for this call.
        Glide.with(context)
            .load(uri)
            .apply(errorOptions())
            .thumbnail(buildRequestBuilder(context, R.mipmap.default_image))
            .into(imageView)
    }

    /**
     * 获取对应的 RequestBuilder
     * @param context Context
     * @param placeholderRes Int?
     * @return RequestBuilder<Drawable>?
     */
    fun buildRequestBuilder(context: Context, placeholderRes: Int?): RequestBuilder<Drawable>? {
        if (placeholderRes == null) {
            return null
        }

        // Transformations apply in order: CenterCrop fills the target bounds, then CircleCrop
        // clips that result to a circle, the same shape errorOptions gives the main image.
        val loadOptions =
            RequestOptions().transform(
                CenterCrop(),
                CircleCrop(),
            )

        return Glide.with(context).load(placeholderRes).apply(loadOptions)
    }

    /**
     * 圆形加载模式
     * @param context Context
     * @param imageView ImageView
     * @param imgUrl String?
     */
    fun loadCircleImage(context: Context?, imageView: ImageView?, imgUrl: String?) {
        val shouldSkip =
            if (context is FragmentActivity) {
                context.isDestroyed
            } else {
                context is Activity && context.isDestroyed
            }
        if (context == null || imageView == null || shouldSkip) {
            return
        }

        Glide.with(context)
            .load(imgUrl)
            .apply(circularOptions())
            .thumbnail(buildCircularRequestBuilder(context, R.mipmap.default_image))
            .dontAnimate()
            .into(imageView)
    }
    /**
     * 获取对应的 RequestBuilder
     * @param context Context
     * @param placeholderRes Int?
     * @return RequestBuilder<Drawable>?
     */
    fun buildCircularRequestBuilder(context: Context, placeholderRes: Int?): RequestBuilder<Drawable>? {
        if (placeholderRes == null) return null

        val loadOptions =
            if (AppConfig.article.isCircularBead) {
                RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(6))
            } else {
                RequestOptions().transform(CenterCrop())
            }

        return Glide.with(context).load(placeholderRes).apply(loadOptions)
    }
}
