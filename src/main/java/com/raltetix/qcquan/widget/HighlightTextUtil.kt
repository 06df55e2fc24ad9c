package com.raltetix.qcquan.widget

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object HighlightTextUtil {

    /**
     * Colors every non-overlapping match of keyword in text, scanning left to right; a null text
     * leaves the view unchanged.
     */
    fun highlightText(
        textView: TextView, text: String?, keyword: String?) {
        if (text == null) {
            return
        }
        // An empty keyword would match at the same position forever
        if (keyword == null || keyword.isEmpty()) {
            textView.text = text
            return
        }
        var index = 0
        var fromIndex = 0
        var remaining: String = text
        val positions = ArrayList<Int>()
        val keywordLen = keyword.length
        // Search the rest after each match and map the hit back to a position in the full text
        while (index != -1) {
            index = remaining.indexOf(keyword)
            if (index != -1) {
                index += fromIndex
                positions.add(index)
                // The next search starts after the match, so "aaa" with keyword "aa" marks only
                // position 0.
                fromIndex = index + keywordLen
                remaining = text.substring(fromIndex)
            }
        }
        val spannableString = SpannableString(text)
        for (pos in positions) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#F5554D")),
                pos,
                pos + keywordLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

}
