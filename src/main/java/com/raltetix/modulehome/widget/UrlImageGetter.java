/*
 * Supplies images to HTML text asynchronously: getDrawable hands the text an empty
 * ProxyBitmapDrawable at once and starts an ImageLoadTask for the source URL. The task opens and
 * decodes the stream on a background thread, then on the UI thread gives the placeholder the
 * image's size and the image itself and sets the TextView's text again so the loaded image is laid
 * out and drawn.
 */
package com.raltetix.modulehome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.net.URL;

public class UrlImageGetter implements Html.ImageGetter {
    Context context;
    TextView textView;

    public UrlImageGetter(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String s) {
        ProxyBitmapDrawable placeholder = new ProxyBitmapDrawable();
        ImageLoadTask imageLoadTask = new ImageLoadTask(placeholder);
        imageLoadTask.execute(s);
        return placeholder;
    }

    public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        ProxyBitmapDrawable placeholder;

        public ImageLoadTask(ProxyBitmapDrawable placeholder) {
            this.placeholder = placeholder;
        }

        @Override
        protected Drawable doInBackground(String... strings) {
            return loadDrawable(strings[0]);
        }

        /**
         * Every exception is caught, so a bad URL, a failed stream or an undecodable image all
         * return null, and onPostExecute then leaves the placeholder empty.
         */
        public Drawable loadDrawable(String imageUrl) {
            try {
                URL url = new URL(imageUrl);
                Drawable drawable = Drawable.createFromResourceStream(context.getResources(), null, url.openStream(), "src", null);
                if(drawable != null) {
                    // Intrinsic bounds let the image paint at full size when the placeholder draws
                    // through it.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() ,
                                            drawable.getIntrinsicHeight());
                    return drawable;
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if(drawable != null) {
                // The bounds are set on the placeholder itself, because the text layout measures
                // the drawable that getDrawable returned. Setting the text again lays it out anew
                // so the image takes its space.
                placeholder.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                placeholder.drawable = drawable;
                textView.setText(textView.getText());
            }

        }
    }
}
