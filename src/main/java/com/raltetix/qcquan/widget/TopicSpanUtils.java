/*
 * Turns topic markup of the form #(name:…,id:…)# into a shorter #name# display carrying a
 * TopicEditForegroundColorSpan, and keeps that span behaving as one unit while the user edits.
 * Inserting appends markup and then re-highlights the text; the selection guard pushes the cursor
 * out of span interiors; the deletion helpers remove the rest of a topic when part of it is
 * deleted; restoreTopicText turns spans back into raw markup. Methods that change text detach the
 * caller's TextWatcher first and reattach it afterwards, so the watcher does not react to these
 * programmatic edits.
 */
package com.raltetix.qcquan.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.raltetix.qcquan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicSpanUtils {

    /**
     * Group 1 is the name, matched lazily so it ends at the first ",id:" that lets the rest match;
     * group 2 is an alphanumeric id. Example: "#(name:Cats,id:a1)#" gives name "Cats" and id "a1",
     * while an id containing "-" does not match at all.
     */
    public static final String TOPIC_PATTERN = "#\\(name:([\\s\\S]*?),id:([A-Za-z0-9]+)\\)#";

    public static void guardSelection(SelectionEditText selectionEditText) {
        //避免指针落在Span内
        selectionEditText.addOnSelectionChangeListener(new SelectionEditText.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                Object text = selectionEditText.getText();
                // Only SpannableStringBuilder text is inspected; other text types leave the
                // selection as it is.
                if (text instanceof SpannableStringBuilder) {
                    SpannableStringBuilder ssb = (SpannableStringBuilder) text;
                    TopicEditForegroundColorSpan[] atUserForegroundColorSpans = ssb.getSpans(0, ssb.length(), TopicEditForegroundColorSpan.class);
                    for (TopicEditForegroundColorSpan span : atUserForegroundColorSpans) {
                        //矫正指针起始位置
                        boolean selectionChanged = false;

                        //获取当前Span的起始位置
                        int spanStart = ssb.getSpanStart(span);
                        int spanEnd = ssb.getSpanEnd(span);

                        //当开始位置在此range内时，将指针移至Span开头
                        if (selStart > spanStart && selStart < spanEnd) {
                            // The strict comparisons leave a cursor sitting exactly on either edge
                            // untouched. Example: with a span at 5..11 and a cursor at 7, start
                            // becomes 5 here and end becomes 11 below, so tapping inside a topic
                            // selects it whole.
                            selStart = spanStart;
                            selectionChanged = true;
                        }
                        //当结束位置在此range内时，将指针移至Span结尾
                        if (selEnd < spanEnd && selEnd > spanStart) {
                            selEnd = spanEnd;
                            selectionChanged = true;
                        }

                        // The selection is reset only when a bound moved. The adjusted bounds
                        // carry over to later spans in the loop, so a selection that overlaps two
                        // topics grows to cover both.
                        if (selectionChanged)
                            selectionEditText.setSelection(selStart, selEnd);
                    }
                }
            }
        });
    }


    /**
     * 插入话题
     */
    public static void insertTopic(EditText editText, String topicName, String topicId, TextWatcher textWatcher) {
        // The topic colour attaches a TopicEditForegroundColorSpan, so the topic can be restored
        // and deleted as a unit.
        appendTopic(editText, topicName, topicId, textWatcher, ContextCompat.getColor(editText.getContext(), R.color.color_618bde));
    }

    /**
     * 追加话题
     */
    public static void appendTopic(EditText editText, String topicName, String topicId, TextWatcher textWatcher, @ColorInt int color) {
        // Both name and id must be non-empty; otherwise the text, the selection and the watcher
        // are all left as they were.
        if (TextUtils.isEmpty(topicName) || TextUtils.isEmpty(topicId)) {
            return;
        }
        editText.removeTextChangedListener(textWatcher);
        String text = "#(name:" + topicName + ",id:" + MentionIdEscaper.escapeId(topicId) + ")#";
        int editTextLength = editText.length();
        int oldEndPosition = editText.getSelectionEnd();
        // The markup always goes at the end of the text, whatever the cursor position. Only markup
        // still in raw form matches TOPIC_PATTERN, so earlier topics, already shown as #name#,
        // keep their spans while the new one is converted.
        editText.getText().append(text);
        //重新高亮话题
        editText.setText(highlightTopics(editText.getText(), color));
        // Keeps the cursor at the same distance from the end of the text. Example: with 10 chars
        // of text and the cursor at 4, appending topic "Cats" with id "a1" adds 19 chars of
        // markup, which display as "#Cats#" (6 chars); the length becomes 16 and the cursor goes
        // to 16 - 10 + 4 = 10.
        editText.setSelection(editText.length() - editTextLength + oldEndPosition);
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 修改话题
     */
    public static void updateTopic(EditText editText, String topicName, String topicId, TextWatcher textWatcher, @ColorInt int color) {
        if (TextUtils.isEmpty(topicName) || TextUtils.isEmpty(topicId)) {
            return;
        }
        editText.removeTextChangedListener(textWatcher);
        Editable editable = editText.getText();
        // If the editable is not a SpannableStringBuilder nothing changes, but the watcher is
        // still reattached below.
        if (editable instanceof SpannableStringBuilder) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editable;
            int length = spannableStringBuilder.length();
            TopicEditForegroundColorSpan[] topicEditForegroundColorSpans = spannableStringBuilder.getSpans(0, length, TopicEditForegroundColorSpan.class);
            // When topic spans already exist, every one of them is rewritten to the new name and
            // id and nothing is appended; only text with no topic falls through to the append
            // branch.
            if (topicEditForegroundColorSpans.length > 0) {
                for (TopicEditForegroundColorSpan span : topicEditForegroundColorSpans) {
                    //获取当前Span的起始位置
                    int spanStart = spannableStringBuilder.getSpanStart(span);
                    int spanEnd = spannableStringBuilder.getSpanEnd(span);
                    //修改Span中的内容
                    span.topicName = topicName;
                    span.topicId = topicId;
                    //此次只记录原始内容，实际编辑内容无需记录
                    span.rawText = "#(name:" + topicName + ",id:" + topicId + ")#";
                    // The span's fields are set first, and then its range is replaced with the
                    // display form "#name#". The raw markup lives only in rawText, where
                    // restoreTopicText reads it back.
                    editable.replace(spanStart, spanEnd, "#" + topicName + "#");
                }
            } else {
                // Same append, re-highlight and cursor adjustment as appendTopic.
                String text = "#(name:" + topicName + ",id:" + MentionIdEscaper.escapeId(topicId) + ")#";
                int editTextLength = editText.length();
                int oldEndPosition = editText.getSelectionEnd();
                editText.getText().append(text);
                //重新高亮话题
                editText.setText(highlightTopics(editText.getText(), color));
                editText.setSelection(editText.length() - editTextLength + oldEndPosition);
            }
        }
        editText.addTextChangedListener(textWatcher);
    }


    /**
     * 判断是否有话题
     */
    public static boolean containsTopic(String s) {
        if (TextUtils.isEmpty(s)) return false;
        Pattern pattern = Pattern.compile(TOPIC_PATTERN);
        Matcher matcher = pattern.matcher(s);
        // Returns true at the first match whose name and id are both non-empty. Example:
        // "#(name:,id:a1)#" matches the pattern but is skipped because its name is empty.
        while (matcher.find()) {
            String name = matcher.group(1);
            String id = matcher.group(2);
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断At触发器
     */
    public static boolean isAtTriggerTyped(String oldString, String newString, int selectionStart) {
        // True only when the text grew, or was empty before, and the character just before the
        // cursor is "@". Example: old "hi", new "hi@", cursor at 3 gives true. A deletion never
        // counts, even if "@" precedes the cursor.
        if (TextUtils.isEmpty(newString)) {
            return false;
        }
        if (!TextUtils.isEmpty(oldString)) {
            if (newString.length() <= oldString.length()) {
                return false;
            }
        }
        if (newString.length() >= 1) {
            int index = selectionStart - 1;
            if (index >= 0 && newString.subSequence(index, selectionStart).equals("@")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 删除
     */
    public static boolean deleteTopicAtSelection(EditText edittext) {
        // Compares the current selection with each topic span and deletes the part of the topic
        // that lies outside the selection, removing the span. The return value is true when any
        // such deletion happened.
        Object object = edittext.getText();
        boolean topicDeleted = false;
        int selectionStart = edittext.getSelectionStart();
        int selectionEnd = edittext.getSelectionEnd();
        if (object instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) object;
            TopicEditForegroundColorSpan[] spans = ssb.getSpans(0, ssb.length(), TopicEditForegroundColorSpan.class);
            for (TopicEditForegroundColorSpan span : spans) {
                //获取当前Span的起始位置
                int spanStart = ssb.getSpanStart(span);
                int spanEnd = ssb.getSpanEnd(span);
                //在最末尾，删一个就相当于删掉了这个Span，把当前Span删除掉
                if (selectionStart == selectionEnd && selectionEnd == spanEnd) {
                    // Example: in "ab#Cats#" the span is 2..8 and the cursor is at 8; chars 2..7
                    // are deleted and only the span's final "#" remains.
                    edittext.getText().delete(spanStart, spanEnd - 1);
                    ssb.removeSpan(span);
                    topicDeleted = true;
                } else if (selectionStart <= spanStart && selectionEnd >= spanEnd) {  //选中范围超出Span，不处理
                    // A selection covering the whole span returns false at once, which also ends
                    // the loop.
                    return false;
                } else if (selectionStart <= spanStart && selectionEnd > spanStart) { //左侧边缘，包括超出右侧边缘、在内容中、在右侧边缘
                    // The selection starts at or before the span and ends inside it, so the part
                    // of the topic after the selection is deleted.
                    edittext.getText().delete(selectionEnd, spanEnd);
                    ssb.removeSpan(span);
                    topicDeleted = true;
                } else if (selectionStart < spanEnd && selectionEnd >= spanEnd) { //右侧边缘，包括超出左侧边缘
                    // The selection starts inside the span and ends at or after its end, so the
                    // part of the topic before the selection is deleted.
                    edittext.getText().delete(spanStart, selectionStart);
                    ssb.removeSpan(span);
                    topicDeleted = true;
                }
            }
        }
        return topicDeleted;
    }

    /**
     * 删除
     */
    public static boolean deleteTopicAtSelectionSafely(EditText edittext, TextWatcher textWatcher) {
        // Runs deleteTopicAtSelection with the watcher detached, so the removal does not reach it.
        edittext.removeTextChangedListener(textWatcher);
        boolean topicDeleted = TopicSpanUtils.deleteTopicAtSelection(edittext);
        edittext.addTextChangedListener(textWatcher);
        return topicDeleted;
    }


    /**
     * 处理删除逻辑
     */
    public static boolean deleteTopicOnChange(EditText edittext, TextWatcher textWatcher, CharSequence oldString, CharSequence s, Editable editable, int start, int count) {
        // Runs handleTopicDeletion with the watcher detached, so the edits it makes to editable do
        // not re-enter the watcher.
        edittext.removeTextChangedListener(textWatcher);
        boolean topicDeleted = handleTopicDeletion(edittext, oldString, s, editable, start, count);
        edittext.addTextChangedListener(textWatcher);
        return topicDeleted;
    }


    /**
     * 处理删除逻辑
     */
    public static boolean handleTopicDeletion(EditText edittext, CharSequence oldString, CharSequence s, Editable editable, int start, int count) {
        // Acts only when the text got shorter and both the old and the new text are
        // SpannableStringBuilder. Spans are read from oldString, while the deletions are applied
        // to editable.
        if (TextUtils.isEmpty(s)
                || TextUtils.isEmpty(oldString)
                || !(s instanceof SpannableStringBuilder)
                || !(oldString instanceof SpannableStringBuilder)
                || s.length() >= oldString.length()) {
            return false;
        }
        //以oldString为主
        SpannableStringBuilder oldStringBuilder = (SpannableStringBuilder) oldString;
        TopicEditForegroundColorSpan[] oldSpans = oldStringBuilder.getSpans(0, oldStringBuilder.length(), TopicEditForegroundColorSpan.class);
        boolean topicDeleted = false;
        for (TopicEditForegroundColorSpan span : oldSpans) {
            int spanStart = oldStringBuilder.getSpanStart(span);
            int spanEnd = oldStringBuilder.getSpanEnd(span);
            // start and count are compared with the span bounds as the start and end of a range,
            // in the same case order as deleteTopicAtSelection. Example: for an old span at 2..8
            // with start 8 and count 8, chars 2..7 of editable are deleted.
            if (start == count && count == spanEnd) {
                editable.delete(spanStart, spanEnd - 1);
                // The span is removed from oldString, not from editable.
                oldStringBuilder.removeSpan(span);
                topicDeleted = true;
            } else if (start <= spanStart && count >= spanEnd) {
                return false;
            } else if (start <= spanStart && count > spanStart) {
                editable.delete(start, spanEnd - count);
                oldStringBuilder.removeSpan(span);
                topicDeleted = true;
            } else if (start < spanEnd && count >= spanEnd) {
                editable.delete(spanStart, start);
                oldStringBuilder.removeSpan(span);
                topicDeleted = true;
            }
        }
        return topicDeleted;
    }

    /**
     * 高亮话题
     */
    public static CharSequence highlightTopics(CharSequence chars, @ColorInt int color) {
        return highlightTopicsWithListener(chars, color, null);
    }

    /**
     * 高亮话题
     */
    public static CharSequence highlightTopicsWithListener(CharSequence chars, @ColorInt int color, TopicClickListener listener) {
        if (TextUtils.isEmpty(chars)) {
            return chars;
        }
        // Empty or null input is returned as it is; otherwise a new builder is returned and chars
        // is left unmodified.
        SpannableStringBuilder ssb = new SpannableStringBuilder(chars);
        Pattern pattern = Pattern.compile(TOPIC_PATTERN);
        // The matcher scans the original chars while replacements shorten ssb, so each match
        // position is shifted left by movedOffset, the total length removed so far.
        Matcher matcher = pattern.matcher(chars);
        int movedOffset = 0;
        while (matcher.find()) {
            String name = matcher.group(1);
            String id = matcher.group(2);
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                String replacement = "#" + name + "#";
                //调整偏移量：去头去尾后需要移动指针才能找到Span的位置
                int spanStart = matcher.start() - movedOffset;
                int spanEnd = spanStart + replacement.length();
                ssb.replace(matcher.start() - movedOffset, matcher.end() - movedOffset, replacement);
                // Example: in "#(name:A,id:x)# #(name:B,id:y)#" the first match, 0..15, becomes
                // "#A#" (3 chars), making the offset 12; the second match starts at 16 in chars,
                // so it is replaced at 4 in ssb.
                movedOffset += (matcher.end() - matcher.start()) - replacement.length();
                // A color of 0 skips the TopicEditForegroundColorSpan, so the text is shortened
                // but carries no restorable rawText.
                if (color != 0) {
                    TopicEditForegroundColorSpan span = new TopicEditForegroundColorSpan(color);
                    span.topicName = name;
                    span.topicId = id;
                    span.rawText = matcher.group();//此处的group0中就已经包含了完整原始文本
                    //前景色
                    ssb.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //回调
                if (listener != null) {
                    // The click span covers the same range as the color span.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //移除掉文本选择事件
                            Selection.removeSelection((Spannable) ((TextView) widget).getText());
                            //需要将ID解转义后再进行回调
                            String userId = id;
                            if (!TextUtils.isEmpty(id)) {
                                userId = MentionIdEscaper.unescapeId(id);
                            }
                            listener.onTopicClick(userId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Set after the default link styling so the topic color and the
                            // removed underline override it.
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                            ds.setFakeBoldText(false);
                        }
                    };
                    ssb.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    /**
     * 恢复文本内容
     */
    public static Editable restoreTopicText(Editable editable) {
        // Returns null, not the editable, for empty or null input.
        if (TextUtils.isEmpty(editable)) {
            return null;
        }
        //处理特殊Span
        if (editable instanceof SpannableStringBuilder) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editable;
            int length = spannableStringBuilder.length();
            //获取TopicEditForegroundColorSpan
            TopicEditForegroundColorSpan[] topicEditForegroundColorSpans = spannableStringBuilder.getSpans(0, length, TopicEditForegroundColorSpan.class);
            // Replaces each topic's #name# in place with its rawText, turning the display text
            // back into markup that TOPIC_PATTERN can parse, e.g. "#Cats#" back into
            // "#(name:Cats,id:a1)#". Positions are re-read for each span, so earlier replacements
            // that lengthen the text do not shift later ones.
            for (TopicEditForegroundColorSpan topicEditForegroundColorSpan : topicEditForegroundColorSpans) {
                int spanStart = spannableStringBuilder.getSpanStart(topicEditForegroundColorSpan);
                int spanEnd = spannableStringBuilder.getSpanEnd(topicEditForegroundColorSpan);
                //替换
                editable.replace(spanStart, spanEnd, topicEditForegroundColorSpan.rawText);
            }
        }
        return editable;
    }

}
