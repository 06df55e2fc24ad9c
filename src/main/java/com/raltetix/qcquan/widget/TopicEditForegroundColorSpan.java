/*
 * Topic color span that holds the id, name and raw markup, so the topic can be restored or deleted
 * whole.
 */
package com.raltetix.qcquan.widget;

import android.text.style.ForegroundColorSpan;

/**
 * 发布页面话题前景色
 */
public class TopicEditForegroundColorSpan extends ForegroundColorSpan {

    public String topicId;
    public String topicName;
    //原始文本
    public String rawText;

    public TopicEditForegroundColorSpan(int color) {
        super(color);
    }
}
