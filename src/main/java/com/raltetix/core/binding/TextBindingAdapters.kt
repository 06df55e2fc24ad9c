/*
 * Provides static data-binding adapters that turn custom XML attributes on TextView and EditText
 * into plain setter calls, so layouts can attach input and editor listeners, render HTML, enable
 * scrolling, and set bold, color and size. Each adapter works only on the view it is handed, so
 * they share no state and need no call order, except that scrolling and HTML both set the movement
 * method.
 */
package com.raltetix.core.binding

import android.graphics.Typeface
import android.text.Html
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.raltetix.core.widget.HtmlLinkMovementMethod

object TextBindingAdapters {

    /**
     * 添加EditText输入监听
     */
    @JvmStatic
    @BindingAdapter("addTextChangedListener")
    fun bindTextWatcher(editText: EditText, listener: TextWatcher) {
        editText.addTextChangedListener(listener)
    }

    /**
     * TextView显示HTML格式数据，需添加DataBinding Component：app:htmlText
     *
     * @param textView TextView
     * @param html         html格式字符串
     */
    @JvmStatic
    @BindingAdapter(value = ["htmlText"], requireAll = false)
    fun bindHtmlText(textView: TextView, html: String?) {
        // A null html renders as empty text, and compact mode separates block elements with single
        // line breaks. A new HtmlLinkMovementMethod is installed on every rebind so that links in
        // the parsed text respond to taps.
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = HtmlLinkMovementMethod(textView.context)
    }


    /**
     * TextView默认不支持滚动事件，需添加DataBinding Component：android:movementMethod
     *
     * @param textView TextView
     * @param canScroll    是否可滚动
     */
    @JvmStatic
    @BindingAdapter(value = ["android:movementMethod"], requireAll = false)
    fun bindMovementMethod(textView: TextView, canScroll: Boolean) {
        // Only enabling is handled: false leaves whatever movement method the view already has,
        // including one set by bindHtmlText.
        if (canScroll) {
            textView.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    /**
     * 添加EditText事件监听
     */
    @JvmStatic
    @BindingAdapter("addEditorActionListener")
    fun bindEditorActionListener(
        editText: EditText,
        listener: TextView.OnEditorActionListener
    ) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * TextView绑定文本
     */
    @JvmStatic
    @BindingAdapter(value = ["text"], requireAll = false)
    fun bindText(textView: TextView, text: String?) {
        // A null value keeps the current text rather than clearing it.
        text?.let {
            textView.text = text
        }
    }

    /**
     * TextView设置加粗
     */
    @JvmStatic
    @BindingAdapter(value = ["bold"], requireAll = false)
    fun bindBold(textView: TextView, isBold: Boolean) {
        textView.typeface = Typeface.defaultFromStyle(if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    @BindingAdapter(value = ["textColor"], requireAll = false)
    fun bindTextColor(textView: TextView, colorRes: Int) {
        // The int goes straight to setTextColor, so it is used as a packed ARGB color and is not
        // looked up as a resource id.
        textView.setTextColor(colorRes)
    }

    @JvmStatic
    @BindingAdapter(value = ["textSize"], requireAll = false)
    fun bindTextSize(textView: TextView, sp: Float) {
        // The value is read in scaled pixels, so 14f also follows the user's font-scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)

    }


}
