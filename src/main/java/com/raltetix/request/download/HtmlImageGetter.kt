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

    /**
     * Returns an empty placeholder at once. Its bounds stay zero, and so nothing shows, until the
     * bitmap arrives. A failed load is swallowed and leaves it that way.
     */
    override fun getDrawable(source: String?): Drawable? {
        drawable = BitmapDrawableWrapper()
        // Load the image in the background, then resize the returned drawable on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val futureTarget: FutureTarget<Bitmap> =
                    Glide.with(textView!!.context).asBitmap().load(source).submit()
                bitmap = futureTarget.get()
                // Bounds and invalidation touch views, so they are switched back to the main
                // thread.
                withContext(Dispatchers.Main) {
                    drawable!!.setBounds(0, 0, bitmap!!.width, bitmap!!.height)
                    drawable!!.invalidateSelf()
                    textView!!.invalidate()
                }
            } catch (e: Exception) {
            }
        }
        return drawable
    }


    inner class BitmapDrawableWrapper : BitmapDrawable() {
        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // Draws the fetched bitmap at the origin, and nothing before it has loaded.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            }
        }
    }

    inner class BitmapTarget : SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            bitmap = resource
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
