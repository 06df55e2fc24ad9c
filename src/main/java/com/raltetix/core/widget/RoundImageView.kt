/*
 * Clips its drawing to a rounded rectangle whose corner radius comes from the android:radius
 * attribute, then draws the image as usual.
 */
package com.raltetix.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raltetix.core.R

class RoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var radius: Float? = 0f
    init {
      val  a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        if (a != null)
           // Read in pixels, with 0 meaning no clipping.
           this.radius=a.getDimension(R.styleable.RoundImageView_android_radius, 0f);
          else this.radius = null;
    }
    override fun onDraw(canvas: Canvas) {
        if (radius != null) {
            // The clip path is rebuilt from the current width and height on each draw.
            if (radius!! > 0) {
                val path = Path()
                val rect = RectF(0F, 0F, this.width.toFloat(), this.height.toFloat())
                radius?.let { path.addRoundRect(rect, it, it, Path.Direction.CW) }
                canvas.clipPath(path)
            }
        }
        super.onDraw(canvas)
    }
}
