/*
 * Builds Glide request options and loads URLs into ImageViews. loadImage skips null or destroyed
 * hosts, then loads the URL with the circular placeholder options. While the URL loads, it shows a
 * circle-cropped local default image as the thumbnail, obtained from loadResourceDrawable.
 * defaultImageOptions is a separate option set whose corner rounding follows the page config.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.core.R;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static RequestOptions circlePlaceholderOptions() {
        // The same circular default image serves as both placeholder and error image, so a failed
        // load keeps showing the placeholder picture.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.default_image_circle);
        options.placeholder(R.mipmap.default_image_circle);
        return options;
    }

    /**
     * The rounding depends on PageConfigCache.news, so that config must be loaded before this is
     * called; otherwise it throws a NullPointerException.
     */
    public static RequestOptions defaultImageOptions() {
        RequestOptions options;
        //设置图片圆角角度
        if (PageConfigCache.news.isIsCircularBead()) {
            // 12 is the corner radius in pixels passed to RoundedCorners.
            options = RequestOptions.bitmapTransform(new RoundedCorners(12));
        } else {
            // Without rounding, the options carry no transform, only the placeholder set below.
            options = new RequestOptions();
        }
        // No error image is set here, unlike circlePlaceholderOptions.
        options.placeholder(R.mipmap.default_image);
        return options;
    }


    public static void loadImage(Context context, final ImageView imageView, String url) {
        // A null context or view ends the call with nothing loaded.
        if (context == null || imageView == null) {
            return;
        }
        // Glide.with throws for a destroyed Activity, so such hosts return early instead of
        // starting a request.
        if ((context instanceof FragmentActivity && ((FragmentActivity) context).isDestroyed())
                || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        // The placeholder uses the core R class while the thumbnail uses the qcmedia R class, so
        // the two default images come from different resource sets.
        Glide.with(context)
                .load(url)
                .apply(circlePlaceholderOptions())
                .thumbnail(loadResourceDrawable(context, com.raltetix.qcmedia.ui.R.mipmap.default_image))
                .into(imageView);
    }

    public static RequestBuilder<Drawable> loadResourceDrawable(Context context, int res) {
        // Zero is never a valid resource id, so it yields null instead of a request, and callers
        // must cope with a null builder.
        if (res == 0) {
            return null;
        }
        // CenterCrop first fills the target size, then CircleCrop cuts the circle from that
        // result, so the order matters.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new CircleCrop());
        return Glide.with(context)
                .load(res)
                .apply(options);
    }
}
