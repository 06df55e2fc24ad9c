/*
 * A text view that cuts fullString down to collapsedLines lines and appends a clickable " 查看全部"
 * suffix, and shows the full text with a "  收起" suffix when expanded. setFullString and
 * setCollapsedLines mark needsCollapse and set plain text. The next onLayout then calls updateText
 * once the text really overflows, because truncation needs the measured layout. The body and the
 * suffix carry separate ClickableSpans. Taps on the body go to the listener stored by the
 * overridden setOnClickListener, and taps on the suffix flip expanded. Text starting with "回复" has
 * the part between that word and the first "：" drawn in grey.
 */
package com.raltetix.qcmedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文本框。限制行数，然后点击“查看全部”按钮可展示所有文字，点击“收起”可重新折叠。
 */
public class CollapsibleTextView extends AppCompatTextView {
    private int textColor = Color.parseColor("#222222");
    private int suffixColor = Color.BLUE;
    private int collapsedLines = 1;
    /**
     * Source text. updateText returns without changes while it is null or empty.
     */
    private String fullString = null;
    private OnClickListener clickListener = null;
    /**
     * Set by setFullString and setCollapsedLines, and cleared by onLayout once the collapsed
     * rendering has been applied.
     */
    private boolean needsCollapse = false;
    private boolean expanded = false;
    /**
     * Becomes true after the first collapse. The suffix text and color setters re-render only
     * after that.
     */
    private boolean laidOut = false;
    private String collapsedText = " 查看全部";
    private String expandedText = "  收起";

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Covers the body text so that taps on it reach clickListener. It drops the link underline and
     * keeps the normal text color.
     */
    private ClickableSpan contentSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(textColor);
        }
    };

    /**
     * Toggles between the collapsed and expanded rendering. Its color comes from a separate
     * ForegroundColorSpan rather than from updateDrawState.
     */
    private ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            expanded = !expanded;
            updateText(expanded);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    /**
     * In collapsed mode, finds where the last allowed line ends, backs off by the suffix length
     * plus one, then trims one character at a time until the prefix plus suffix fits in
     * collapsedLines times the content width. Example: collapsedLines 2 and a line end of 40 with
     * a 5-character suffix start the search at 34.
     */
    private void updateText(boolean expanded) {
        if (TextUtils.isEmpty(fullString)) return;

        String content = fullString;
        String suffix;

        if (expanded) {
            suffix = expandedText;
        } else {
            if (collapsedLines - 1 < 0) {
                throw new RuntimeException("CollapsedLines must equal or greater than 1");
            }

            // getLayout is only available after a layout pass, which is why collapsing is driven
            // from onLayout.
            int shortenedEnd = getLayout().getLineEnd(collapsedLines - 1);
            suffix = collapsedText;

            // Skips the back-off when it would not leave a positive end, so very short text keeps
            // its original line end.
            if (shortenedEnd - suffix.length() - 1 > 0) {
                shortenedEnd -= suffix.length() + 1;
            }

            Paint paint = getPaint();
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

            while (paint.measureText(content.substring(0, shortenedEnd) + suffix) > collapsedLines * width) {
                shortenedEnd -= 1;
            }

            content = content.substring(0, shortenedEnd) + "...";
        }

        SpannableString spannableString = new SpannableString(content + suffix);
        spannableString.setSpan(contentSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(toggleSpan, spannableString.length() - suffix.length(),
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(suffixColor),
                spannableString.length() - suffix.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Greys the name between "回复" and the first "："; when there is no colon, indexOf returns
        // -1 and the check below skips the span.
        if (spannableString.toString().startsWith("回复")) {
            int nameStart = spannableString.toString().indexOf("回复") + "回复".length();
            int colonIndex = spannableString.toString().indexOf("：");
            if (colonIndex >= nameStart) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), nameStart, colonIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The text is set in a posted runnable so it is applied after the current layout pass
        // instead of inside onLayout, which calls this method.
        post(new Runnable() {
            @Override
            public void run() {
                setText(spannableString);
            }
        });

        // LinkMovementMethod is what delivers touches to the ClickableSpans; without it, neither
        // span reacts.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getCollapsedLines() {
        return collapsedLines;
    }

    public String getCollapsedText() {
        return collapsedText;
    }

    public String getExpandedText() {
        return expandedText;
    }

    public int getSuffixColor() {
        return suffixColor;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Collapses only when the laid-out text exceeds collapsedLines. Otherwise, before the
        // first collapse, it applies just the reply greying with no suffix.
        if (needsCollapse && getLineCount() > collapsedLines) {
            needsCollapse = false;
            laidOut = true;
            updateText(expanded);
        } else if (!laidOut && fullString != null && fullString.startsWith("回复")) {
            SpannableString spannableString = new SpannableString(fullString);
            int nameStart = fullString.indexOf("回复") + "回复".length();
            int colonIndex = fullString.indexOf("：");
            if (colonIndex >= nameStart) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), nameStart, colonIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
        }
    }

    /**
     * Re-setting the text triggers a new layout so onLayout can apply the new line limit.
     */
    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
        needsCollapse = true;
        setText(fullString);
    }

    public void setCollapsedText(String collapsedText) {
        this.collapsedText = collapsedText;
        if (laidOut) {
            updateText(expanded);
        }
    }

    /**
     * Does nothing when the state is unchanged, which avoids a needless re-render.
     */
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            updateText(expanded);
        }
    }

    public void setExpandedText(String expandedText) {
        this.expandedText = expandedText;
        if (laidOut) {
            updateText(expanded);
        }
    }

    public void setFullString(String fullString) {
        this.fullString = fullString;
        needsCollapse = true;
        setText(fullString);
        requestLayout();
    }

    /**
     * Stores the listener instead of attaching it to the view, so it fires only through taps on
     * the body span.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public void setSuffixColor(int color) {
        suffixColor = color;
        if (laidOut) {
            updateText(expanded);
        }
    }
}
