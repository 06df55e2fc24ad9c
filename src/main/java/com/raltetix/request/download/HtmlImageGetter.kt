/*
 * Supplies drawables for images in Html-parsed text. Each request returns an empty placeholder at
 * once and loads the bitmap with Glide on an IO coroutine. On the main thread it then sets the
 * placeholder's image and bounds and redraws the TextView. The latest placeholder and bitmap sit
 * in fields that BitmapTarget also updates.
 */
package com.raltetix.request.download

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HtmlImageGetter(textView: TextView) : Html.ImageGetter {

    var drawable: BitmapDrawableWrapper? = null
    var bitmap: Bitmap? = null
    var textView: TextView? = textView

    override fun getDrawable(source: String?): Drawable? {
        val wrapper = BitmapDrawableWrapper()
        // Only the latest placeholder is remembered, but earlier ones still receive their own
        // bitmap through the captured wrapper.
        drawable = wrapper
        // Load the image in the background, then resize the returned drawable on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val futureTarget: FutureTarget<Bitmap> =
                    Glide.with(textView!!.context).asBitmap().load(source).submit()
                // Blocks this IO thread until Glide delivers the decoded bitmap. A failure throws,
                // is swallowed below, and leaves the placeholder empty.
                val loaded = futureTarget.get()
                bitmap = loaded
                withContext(Dispatchers.Main) {
                    wrapper.image = loaded
                    // The placeholder starts with empty bounds, so it shows nothing until its
                    // bounds are set to the bitmap's pixel size here.
                    wrapper.setBounds(0, 0, loaded.width, loaded.height)
                    wrapper.invalidateSelf()
                    textView!!.invalidate()
                }
            } catch (e: Exception) {
            }
        }
        return wrapper
    }


    inner class BitmapDrawableWrapper : BitmapDrawable() {
        var image: Bitmap? = null

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val current = image
            if (current != null) {
                canvas.drawBitmap(current, 0f, 0f, paint)
            }
        }
    }

    inner class BitmapTarget : SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            bitmap = resource
            // Leaves every placeholder unchanged if getDrawable has not yet been called.
            drawable?.image = resource
            drawable?.setBounds(
                0,
                0,
                resource.width,
                resource.height
            )
            textView!!.invalidate()

        }
    }
}
