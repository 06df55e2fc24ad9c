/*
 * Draws the span's drawable vertically centred on the surrounding text line rather than resting on
 * the baseline.
 */
package com.raltetix.qcmedia.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // Ascent is negative, so y + ascent and y + descent bound the text; their midpoint minus
        // half the drawable height centres it. E.g. y 100, ascent -40, descent 10, bottom 30 gives
        // 85 - 15 = 70.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        //设置文字的行居中
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 -
                drawable.getBounds().bottom / 2);

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
