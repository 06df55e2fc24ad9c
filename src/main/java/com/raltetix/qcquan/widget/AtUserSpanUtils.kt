/*
 * Converts mentions between their stored form and their on-screen form, and keeps them whole while
 * the user edits. insertAtUser puts one mention at the cursor, and highlightAtUsersWithListener
 * converts every stored mention in a text. Each of them attaches an AtUserForegroundColorSpan that
 * carries the name, the id and the raw text. setup and handleDelete then treat every such span as
 * one unit for the selection and for the delete key. The editing methods take the caller's
 * TextWatcher off while they change the text and put it back afterwards, so the watcher sees none
 * of their edits.
 */
package com.raltetix.qcquan.widget

import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import java.util.regex.Pattern

/**
 * @-mentions in the publish editor and in moment texts, the twin of TopicSpanUtils: a mention is
 * stored as "@(name:<name>,id:<id>)" and shown as "@<name>" in an AtUserForegroundColorSpan that
 * keeps the raw text and the member id.
 */
object AtUserSpanUtils {

    /**
     * Group 1, the name, is lazy and may be empty, so it ends at the first ",id:" that is followed
     * by letters or digits and ")". Group 2, the id, is letters and digits only. Example:
     * "@(name:Ann,id:a1)" gives "Ann" and "a1".
     */
    const val AT_USER_PATTERN = "@\\(name:([\\s\\S]*?),id:([A-Za-z0-9]+)\\)"

    /** Keeps the selection from ending inside a mention. */
    @JvmStatic
    fun setup(editText: SelectionEditText) {
        editText.addOnSelectionChangeListener(object : SelectionEditText.OnSelectionChangeListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                val text = editText.text as? SpannableStringBuilder ?: return
                var start = selStart
                var end = selEnd
                for (span in text.getSpans(0, text.length, AtUserForegroundColorSpan::class.java)) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    var changed = false
                    // Only an edge strictly inside a span moves: start goes back to the span start
                    // and end goes on to the span end. Example: for a span 4..9, a cursor
                    // collapsed at 6 becomes the selection 4..9, which covers the whole mention.
                    // An edge at 4 or at 9 stays where it is.
                    if (start in (spanStart + 1) until spanEnd) {
                        start = spanStart
                        changed = true
                    }
                    if (end in (spanStart + 1) until spanEnd) {
                        end = spanEnd
                        changed = true
                    }
                    if (changed) editText.setSelection(start, end)
                }
            }
        })
    }

    /**
     * A delete key right behind a mention removes the whole mention; returns whether it did.
     */
    @JvmStatic
    fun handleDelete(editText: EditText, textWatcher: TextWatcher): Boolean {
        val ssb = editText.text as? SpannableStringBuilder ?: return false
        val selStart = editText.selectionStart
        val selEnd = editText.selectionEnd
        if (selStart != selEnd) return false
        // The watcher stays off while the text changes, so it never sees these deletions, and it
        // is added back before returning.
        editText.removeTextChangedListener(textWatcher)
        var deleted = false
        for (span in ssb.getSpans(0, ssb.length, AtUserForegroundColorSpan::class.java)) {
            val spanStart = ssb.getSpanStart(span)
            val spanEnd = ssb.getSpanEnd(span)
            // Only a cursor exactly at a span's end counts. Example: for a span 0..4 over "@Ann"
            // with the cursor at 4, delete(0, 3) leaves "n", which the pending key then removes.
            if (selEnd == spanEnd) {
                // The key itself removes the last character.
                ssb.delete(spanStart, spanEnd - 1)
                ssb.removeSpan(span)
                deleted = true
            }
        }
        editText.addTextChangedListener(textWatcher)
        return deleted
    }

    /**
     * Inserts a mention at the cursor; an "@" typed just before the cursor (the trigger that
     * opened the contact list) is taken into the mention.
     */
    @JvmStatic
    fun insertAtUser(editText: EditText, userName: String?, userId: String?, textWatcher: TextWatcher, @ColorInt color: Int) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userId)) {
            return
        }
        editText.removeTextChangedListener(textWatcher)
        val editable = editText.text
        var start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(start)
        // Example: in "hi @" with the cursor at 4, start becomes 3, so "@Ann" replaces the typed
        // "@" instead of following it.
        if (start > 0 && editable[start - 1] == '@') {
            start--
        }
        val raw = "@(name:" + userName + ",id:" + MentionIdEscaper.escapeId(userId) + ")"
        val display = "@$userName"
        editable.replace(start, end, display)
        val span = AtUserForegroundColorSpan(color)
        span.userId = userId
        span.userName = userName
        span.rawText = raw
        editable.setSpan(span, start, start + display.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Example: start 3 with "@Ann" gives a span at 3..7, a space at 7 and the cursor at 8,
        // just past the space.
        editable.insert(start + display.length, " ")
        editText.setSelection(start + display.length + 1)
        editText.addTextChangedListener(textWatcher)
    }

    @JvmStatic
    fun containsAtUser(s: String?): Boolean {
        // Null or empty text gives false. The name group may match zero characters, so
        // "@(name:,id:a1)" matches but does not count. The first match that has a name returns
        // true.
        if (TextUtils.isEmpty(s)) return false
        val matcher = Pattern.compile(AT_USER_PATTERN).matcher(s!!)
        while (matcher.find()) {
            if (!TextUtils.isEmpty(matcher.group(1)) && !TextUtils.isEmpty(matcher.group(2))) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces each raw mention with "@name" in the given colour; a click on it hands the member
     * id to the listener.
     */
    @JvmStatic
    fun highlightAtUsersWithListener(text: CharSequence, @ColorInt textColor: Int, listener: ((String) -> Unit)?): CharSequence {
        if (TextUtils.isEmpty(text)) {
            return text
        }
        val ssb = SpannableStringBuilder(text)
        val matcher = Pattern.compile(AT_USER_PATTERN).matcher(text)
        // The matcher runs on the unchanged input while ssb shrinks with each replacement.
        // movedOffset is how much shorter ssb has become so far, and it shifts each match into
        // ssb. Example: "x @(name:Ann,id:a1) y" matches at 2..19 and "@Ann" replaces it at 2..6,
        // so movedOffset becomes 13 and a later match at 30 lands at 17.
        var movedOffset = 0
        while (matcher.find()) {
            val name = matcher.group(1)
            val id = matcher.group(2)
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) continue
            val replacement = "@$name"
            val spanStart = matcher.start() - movedOffset
            val spanEnd = spanStart + replacement.length
            ssb.replace(spanStart, matcher.end() - movedOffset, replacement)
            movedOffset += (matcher.end() - matcher.start()) - replacement.length
            val span = AtUserForegroundColorSpan(textColor)
            span.userId = id
            span.userName = name
            span.rawText = matcher.group()
            ssb.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (listener != null) {
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Clearing the selection keeps the tapped text from staying highlighted.
                        // The widget must be a TextView for this cast.
                        Selection.removeSelection((widget as TextView).text as Spannable)
                        listener(MentionIdEscaper.unescapeId(id))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = textColor
                        ds.isUnderlineText = false
                    }
                }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return ssb
    }
}
