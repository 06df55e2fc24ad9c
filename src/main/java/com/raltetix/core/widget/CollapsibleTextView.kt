/*
 * Shows a text that, once laid out past collapsedLines lines, is cut back with a tappable suffix
 * that toggles between a shortened and a full form. setFullString and setCollapsedLines set
 * needsCollapse and trigger layout; onLayout then compares lineCount with collapsedLines and calls
 * updateText. updateText builds a SpannableString with one clickable span on the body, one on the
 * suffix and a colour span on the suffix. Text starting with 回复 gets its name part greyed, whether
 * or not it is truncated.
 */
package com.raltetix.core.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.raltetix.core.commonutils.LogUtils

/**
 * 可展开关闭的TextView
 */
class CollapsibleTextView : AppCompatTextView {
    private var clickListener: View.OnClickListener? = null
    private var fullText: String? = null
    private var collapsedLines = 1
    /**
     * Set by setFullString and setCollapsedLines and cleared by the first layout with more lines
     * than collapsedLines, so truncation runs once per new text or line limit.
     */
    private var needsCollapse = false
    private var isExpand = false
    /**
     * Once true, the suffix and colour setters rebuild the spanned text at once; nothing here
     * resets it to false.
     */
    private var isTruncated = false
    /**
     * Appended when collapsed; its length is also subtracted from the line end as a first guess
     * for the cut point.
     */
    private var collapsedText = " 查看全部"
    private var expandedText = "  收起"
    private var suffixColor = Color.BLUE
    private var textColor = Color.parseColor("#222222")

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun getCollapsedText(): String? = collapsedText

    fun setCollapsedText(collapsedText: String?) {
        // A null argument throws here because of the !! operator.
        this.collapsedText = collapsedText!!
        if (isTruncated) updateText(isExpand)
    }

    fun getExpandedText(): String? = expandedText

    fun setExpandedText(expandedText: String?) {
        this.expandedText = expandedText!!
        if (isTruncated) updateText(isExpand)
    }

    fun getSuffixColor(): Int = suffixColor

    fun setSuffixColor(color: Int) {
        suffixColor = color
        if (isTruncated) updateText(isExpand)
    }

    fun getCollapsedLines(): Int = collapsedLines

    fun setCollapsedLines(lines: Int) {
        collapsedLines = lines
        // The next layout re-checks the line count against the new limit.
        needsCollapse = true
        setText(fullText)
    }

    fun setExpanded(expand: Boolean) {
        if (isExpand != expand) {
            isExpand = expand
            updateText(expand)
        }
    }

    fun isExpand(): Boolean = isExpand


    /**
     * The listener is kept instead of handed to the view and runs only through contentClickSpan
     * when the body text is tapped.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l;
    }

    private fun updateText(expand: Boolean) {
        if (TextUtils.isEmpty(fullText)) return
        var text = fullText!!
        val suffix: String
        if (!expand) {
            //折叠文本
            if (collapsedLines - 1 < 0) {
                throw RuntimeException("CollapsedLines must equal or greater than 1")
            }
            val end = layout.getLineEnd(collapsedLines - 1)
            suffix = collapsedText
            // Example: a last visible line ending at 40 with the five-character " 查看全部" gives 34;
            // if the result is not positive, the full end is used.
            val tempEnd = end - collapsedText.length - 1
            var newEnd = if (tempEnd > 0) tempEnd else end
            val paint = paint
            val viewWidth = measuredWidth - paddingLeft - paddingRight
            // Allowed width is the padded-in view width times the line count, e.g. two lines of
            // 300 px gives 600 px.
            val canUseWidth = collapsedLines * viewWidth
            // 逐个字符回退，直到截断文本加后缀能放入折叠行数内
            while (paint.measureText(text.substring(0, newEnd) + collapsedText) > canUseWidth) {
                newEnd--
            }
            text = text.substring(0, newEnd) + "..."
        } else {
            //展开文本
            suffix = expandedText
        }
        val spannableString = SpannableString(text + suffix)
        spannableString.setSpan(contentClickSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(mClickSpanListener, spannableString.length - suffix.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(suffixColor), spannableString.length - suffix.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置后缀的颜色
        // For "回复张三：你好", indexB is 0 and indexE is 4, so characters 2 to 4 (the name) turn grey;
        // nothing is coloured if the colon comes before indexB + 2.
        if (spannableString.contains("回复")) {
            val indexB = spannableString.indexOf("回复")
            val indexE = spannableString.indexOf("：")
            if (indexE >= indexB + 2) {
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), indexB + 2, indexE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Posting applies the new text after the current call, which may be inside onLayout, has
        // returned.
        post {
            setText(spannableString)
        }
        // This movement method is what lets both clickable spans receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needsCollapse && lineCount > collapsedLines) {
            needsCollapse = false
            isTruncated = true
            updateText(isExpand)
            return
        }
        // Untruncated text starting with 回复 gets the same grey name span that updateText applies.
        if (!isTruncated) {
            if (fullText != null && fullText!!.startsWith("回复")) {
                var spannableString = SpannableString(fullText)
                val indexB = spannableString.indexOf("回复")
                val indexE = spannableString.indexOf("：")
                if (indexE >= indexB + 2) {
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), indexB + 2, indexE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text = spannableString
            }
        }
    }

    /**
     * Stores the text for later truncation and forces a layout so onLayout can compare lineCount
     * with collapsedLines.
     */
    fun setFullString(str: String?) {
        this.fullText = str
        this.needsCollapse = true
        setText(str)
        requestLayout()
    }

    private val contentClickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            LogUtils.logDebugTagged("Logger", "CollapsibleTextView.ClickableSpan normalClickableSpan.onClick")
            if (null != clickListener) {
                clickListener!!.onClick(widget)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // Body text is drawn in textColor instead of the default link colour.
            ds.setColor(textColor)
        }
    }
    private val mClickSpanListener: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            LogUtils.logDebugTagged("Logger", "CollapsibleTextView.ClickableSpan mClickSpanListener.onClick")
            // Each tap on the suffix flips the state; both forms are rebuilt from fullText.
            isExpand = !isExpand
            updateText(isExpand)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
