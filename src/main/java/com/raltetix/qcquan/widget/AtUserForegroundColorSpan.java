/*
 * Colors an @-mention in text while carrying the user's id, name and raw source text.
 */
package com.raltetix.qcquan.widget;

import android.text.style.ForegroundColorSpan;

/**
 * AT用户前景色
 */
public class AtUserForegroundColorSpan extends ForegroundColorSpan {

    public String userId;
    public String userName;
    //原始文本
    public String rawText;

    public AtUserForegroundColorSpan(int color) {
        super(color);
    }
}
