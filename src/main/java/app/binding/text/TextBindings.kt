/*
 * Data-binding adapters that format numbers into TextView text for a countdown button, a capped
 * ranking, invite and daily points, and an owned-of-total points figure. Each adapter is a static
 * method on one object. Data binding calls an adapter whenever the bound attributes change.
 * Several adapters leave the view untouched when their nullable input is null.
 */
package app.binding.text

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object TextBindings {

    @JvmStatic
    @BindingAdapter(value = ["textDefault", "textTime"], requireAll = true)
    fun bindTextWithCountdown(textView: TextView, text: String, time: Int?) {
        // When time is null, both the text and the enabled state stay as they were.
        if (null != time) {
            // For example, 5 shows "5 秒" and disables the view. A value of 0 or below puts back
            // textDefault and enables it again.
            if (time > 0) {
                textView.text = "${time} 秒"
                textView.isEnabled = false
            } else {
                textView.text = text
                textView.isEnabled = true
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["integralRanking"], requireAll = false)
    fun bindIntegralRanking(textView: TextView, ranking: Int) {
        // 100 shows "100", and 101 or more shows "100+".
        textView.text = if (ranking > 100) "100+" else ranking.toString()
    }

    @JvmStatic
    @BindingAdapter(value = ["inviteIntegral"], requireAll = false)
    fun bindInviteIntegral(textView: TextView, inviteIntegral: Int?) {
        // A null value shows "+0积分".
        textView.text = "+${inviteIntegral ?: 0}积分"
    }

    @JvmStatic
    @BindingAdapter(value = ["ownegral", "totalintegral"], requireAll = true)
    fun bindOwnedIntegral(textView: TextView, ownegral: Int, totalIntegral: Int?) {
        // A total of null or 0 switches to the plain "+own" form in the else branch.
        if (null != totalIntegral && 0 != totalIntegral) {
            val spannable = SpannableString("$ownegral/$totalIntegral")
            // Only the length of this suffix is used, to find where "/total" starts. For own 30
            // and total 100, "30/100" has length 6 and the suffix has length 4, so the spans cover
            // indices 2 to 6.
            val end = "/${totalIntegral}"

            when {
                // The zero case is checked first, so 0 of any total colours the whole text
                // #999999.
                0 == ownegral -> {
                    textView.setTextColor(Color.parseColor("#999999"))
                }
                // Only the "/total" part gets the colour span here. The view's own text colour is
                // not set in this branch.
                ownegral < totalIntegral -> {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        spannable.length - end.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                else -> {
                    textView.setTextColor(Color.parseColor("#EC414D"))
                }
            }

            // This applies in every branch with a total: the suffix is drawn at 14 dp, because
            // true means the size is in density-independent units.
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                spannable.length - end.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
        } else {
            if (0 == ownegral) {
                textView.setTextColor(Color.parseColor("#999999"))
            } else {
                textView.setTextColor(Color.parseColor("#EC414D"))
            }

            textView.text = "+$ownegral"
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["todayAddPoint"], requireAll = false)
    fun bindTodayAddPoint(textView: TextView, point: Int?) {
        // A null point leaves the existing text in place.
        point?.let {
            textView.text = "${it}积分"
        }
    }

}
