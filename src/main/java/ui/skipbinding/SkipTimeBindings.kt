/*
 * Shows a skip countdown label while a time value is bound and hides the view once the value
 * becomes null.
 */
package ui.skipbinding

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

object SkipTimeBindings {

    @BindingAdapter("skipTime")
    @JvmStatic
    fun bindSkipTime(textView: TextView, time: Int?) {
        // The view is made visible first, so a non-null time always ends up shown.
        if (textView.visibility == View.GONE) {
            textView.visibility = View.VISIBLE
        }
        // 如果时间参数存在，将设置文本
        time?.let {
            textView.text = "跳过 $time"
        } ?: run {
            // 如果时间参数不存在，隐藏视图
            if (textView.visibility == View.VISIBLE) {
                textView.visibility = View.GONE
            }
        }
    }
}
