/*
 * Provides static data-binding adapters that map custom XML attributes onto stock Android views,
 * Glide image loading, SmartRefreshLayout headers, footers and listeners, a DefineWebView, and
 * BadgeView, IndicatorView and CollapsibleTextView. Each adapter reads only its own arguments and
 * the target view, so they share no state and need no call order. Data binding chooses an adapter
 * by attribute name and view type, which is why "weather" can reach both the ImageView and the
 * TextView handler. Many adapters skip the update on null so that the view keeps its previous
 * value, while others fall back to 0 or a default.
 */
package com.raltetix.core.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.raltetix.core.R
import com.raltetix.core.bean.WeatherBean
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.core.view.IndicatorView
import com.raltetix.core.widget.BadgeView
import com.raltetix.core.widget.CollapsibleTextView
import com.raltetix.core.widget.webview.DefineWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.smtt.sdk.WebSettings

object ViewBindingAdapters2 {

    /**
     * 设置消息数量
     *
     * @param view Badge
     * @param msgNum 数量
     * @param visible 数量的可见性
     */
    @JvmStatic
    @BindingAdapter(value = ["msgNum", "visible"], requireAll = true)
    fun bindBadge(view: BadgeView, msgNum: Int?, visible: Boolean?) {
        // Both attributes are required for this adapter to be chosen. A null visible counts as
        // shown, so only an explicit false hides the badge. Visibility is written only when it
        // changes, and an INVISIBLE badge is left as it is by every branch.
        if (visible != null && !visible) {
            if (view.visibility == View.VISIBLE)
                view.visibility = View.GONE
            return
        }

        // A null or zero count hides the badge, while negative counts fall through and are shown
        // as their number.
        if (msgNum == null || msgNum == 0) {
            if (view.visibility == View.VISIBLE)
                view.visibility = View.GONE
            return
        }

        if (view.visibility == View.GONE)
            view.visibility = View.VISIBLE

        // The label is capped at three characters: 42 shows "42" and 150 shows "99+".
        if (msgNum > 99) {
            view.text = "99+"
        } else {
            view.text = msgNum.toString()
        }

    }

    @JvmStatic
    @BindingAdapter("loadStub")
    fun bindLoadStub(view: ViewStub, loadStub: Boolean?) {
        // Only an explicit true inflates, and null or false leave the stub in place.
        if (loadStub != null && loadStub) {
            view.inflate()
        }
    }

    /**
     * ImageView加载网络图片
     *
     * @param view ImageView
     * @param imageUrl 图片URL
     * @param placeHolder 加载中图片
     * @param roundedCorner 图片圆角半径
     */
    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "placeHolder", "roundedCorner"],
        requireAll = false
    )
    fun bindImageUrl(
        view: ImageView,
        imageUrl: String?,
        placeHolder: Drawable?,
        roundedCorner: Int?
    ) {
        // A null or empty URL shows the bundled default image and skips Glide, so the placeholder
        // is not used in that case.
        if (TextUtils.isEmpty(imageUrl)) {
            view.setImageResource(R.mipmap.default_image)
            return
        }
        var options: RequestOptions? = null
        if (roundedCorner != null) {
            // The radius is compared with view.width only once the view has a width; before
            // layout the width is 0 and rounded corners are used.
            LogUtils.logWarn("BindingAdapter.loadImage raduis=$roundedCorner")
            // 圆角大于控件宽度时改为圆形裁剪
            val tran: BitmapTransformation =
                if (view.width > 0 && roundedCorner > view.width) CircleCrop() else RoundedCorners(roundedCorner)

            // CenterCrop runs before the corner transform, so the image first fills the view
            // bounds and the rounding or circle is then cut from that cropped bitmap.
            options = RequestOptions()
                .transform(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    tran
                )
        }

        // The placeholder and the optional options are added to the same request builder, and
        // into() then starts the load into the view.
        val dr = Glide.with(view.context)
            .load(imageUrl)
        if (placeHolder != null) {
            dr.placeholder(placeHolder)
        }
        options?.apply {
            dr.apply(options)
        }
        dr.into(view)

    }

    /**
     * 根据属性设置View选中
     */
    @JvmStatic
    @BindingAdapter(value = ["selected"], requireAll = false)
    fun bindSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter(value = ["background"], requireAll = false)
    fun bindBackground(view: View, backgroundRes: Drawable?) {
        // A null drawable keeps the current background.
        if (backgroundRes != null) {
            view.background = backgroundRes
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["backgroundColor"], requireAll = false)
    fun bindBackgroundColor(view: View, color: Int?) {
        if (color != null) {
            view.setBackgroundColor(color)
        }
    }

    /**
     * ImageView添加着色
     *
     * @param imageView ImageView
     * @param colorRes 着色颜色
     */
    @JvmStatic
    @BindingAdapter("colorFilter")
    fun bindColorFilter(imageView: ImageView, colorRes: Int?) {
        // The int is passed directly to setColorFilter as a color value, which tints with the
        // default SRC_ATOP mode.
        if (colorRes != null) {
            imageView.setColorFilter(colorRes)
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["newsContent", "textSize"], requireAll = false)
    fun bindNewsContent(webView: DefineWebView, newsContent: String?, textSize: Int?) {
        // Values 0 to 3 map from SMALLER to LARGEST, so 2 gives LARGER. Null or any other number
        // falls back to NORMAL.
        val setting = webView.getSettings()
        setting.setTextSize(
            when (textSize) {
                0 -> WebSettings.TextSize.SMALLER
                1 -> WebSettings.TextSize.NORMAL
                2 -> WebSettings.TextSize.LARGER
                3 -> WebSettings.TextSize.LARGEST
                else -> WebSettings.TextSize.NORMAL
            }
        )
        // The content is loaded as HTML with null base and history URLs, and a null string is
        // passed through unchanged.
        webView.loadDataWithBaseURL(null, newsContent, "text/html; charset=utf-8", "UTF-8", null)
    }

    @JvmStatic
    @BindingAdapter("initFooter")
    fun bindInitFooter(layout: SmartRefreshLayout, init: Boolean) {
        // True installs a classic footer, and false only disables load-more without setting a
        // footer.
        if (init) {
            layout.setRefreshFooter(ClassicsFooter(layout.context))
        } else {
            layout.setEnableLoadMore(false)
        }
    }

    @JvmStatic
    @BindingAdapter("initHeader")
    fun bindInitHeader(layout: SmartRefreshLayout, init: Boolean) {
        // True installs a classic header, and false only disables pull-to-refresh without setting
        // a header.
        if (init) {
            layout.setRefreshHeader(ClassicsHeader(layout.context))
        } else {
            layout.setEnableRefresh(false)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageBitmap"], requireAll = false)
    fun bindImageBitmap(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageRes"], requireAll = false)
    fun bindImageRes(imageView: ImageView, resID: Int?) {
        if (resID != null) {
            imageView.setImageResource(resID!!)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["count"], requireAll = false)
    fun bindCount(view: IndicatorView, count: Int?) {
        // A null count is treated as 0.
        view.setCount(count ?: 0)
    }

    @JvmStatic
    @BindingAdapter(value = ["selectPosition"], requireAll = false)
    fun bindSelectPosition(view: IndicatorView, count: Int?) {
        // A null position selects 0.
        view.setSelectPosition(count ?: 0)
    }

    @JvmStatic
    @BindingAdapter(value = ["loadMoreListener"], requireAll = false)
    fun bindLoadMoreListener(layout: SmartRefreshLayout, loadMoreListener: OnLoadMoreListener?) {
        layout.setOnLoadMoreListener(loadMoreListener)
    }

    @JvmStatic
    @BindingAdapter(value = ["needWhiteStroke"], requireAll = true)
    fun bindNeedWhiteStroke(view: BadgeView, needWhiteStroke: Boolean) {
        view.setNeedWhiteStroke(needWhiteStroke)
    }

    @JvmStatic
    @BindingAdapter(value = ["onClickListener"], requireAll = false)
    fun onClickListener(view: View, onClickListener: View.OnClickListener?) {
        view.setOnClickListener(onClickListener)
    }

    @JvmStatic
    @BindingAdapter(value = ["refreshListener"], requireAll = false)
    fun bindRefreshListener(layout: SmartRefreshLayout, refreshListener: OnRefreshListener?) {
        layout.setOnRefreshListener(refreshListener)
    }

    @JvmStatic
    @BindingAdapter("android:seekBarChangeListener")
    fun bindSeekBarChangeListener(
        seekBar: SeekBar,
        listener: SeekBar.OnSeekBarChangeListener?
    ) {
        seekBar.setOnSeekBarChangeListener(listener)
    }

    @JvmStatic
    @BindingAdapter("seekBarMax")
    fun bindSeekBarMax(
        seekBar: SeekBar,
        max: Int?
    ) {
        // A null max becomes 0.
        seekBar.max = max ?: 0
    }

    @JvmStatic
    @BindingAdapter( value = ["weather"], requireAll = false)
    fun bindWeatherIcon(
        imageView: ImageView,
        bean: WeatherBean?
    ) {
        bean?.apply {
            // Only the weather type picks the icon, and a null bean leaves the current image.
            WeatherIconHelper.setHomeWeatherIcon(imageView, type)
        }
    }

    @JvmStatic
    @BindingAdapter("weather")
    fun bindWeatherText(
        textView: TextView,
        bean: WeatherBean?
    ) {
        bean?.apply {
            // Shows the range from low to high, so tempMin 12 and tempMax 20 give "12℃~20℃". A
            // null bean leaves the existing text.
            textView.text = "${tempMin}℃~${tempMax}℃"
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["showDrawable", "drawableShowed"], requireAll = false)
    fun bindDrawableShowed(
        view: ImageView,
        showDrawable:Boolean,
        drawableShowed:Int
    ) {
        // When hidden, the transparent color resource is set as the image instead of clearing it.
        view.setImageResource(if(showDrawable) drawableShowed else R.color.transparent)
    }

    @JvmStatic
    @BindingAdapter(value = ["content", "lines"], requireAll = true)
    fun bindCollapsedContent(
        textView: CollapsibleTextView,
        content: String?,
        lines:Int
    ) {
        // The line limit is applied on every rebind and before the text. A null content still
        // updates the limit but keeps the previous full string.
        textView.setCollapsedLines(lines)
        content?.let {
            textView.setFullString(it)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["visible"], requireAll = false)
    fun bindVisible(
        view: View,
        visible:Boolean
    ) {
        // Hidden means GONE, so the view also gives up its layout space, and INVISIBLE is never
        // produced here.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
