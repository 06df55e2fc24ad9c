/*
 * Callback invoked with a topic's id when its highlighted text is clicked.
 */
package com.raltetix.qcquan.widget;

/**
 * 话题点击回调
 */
public interface TopicClickListener {
    void onTopicClick(String topicId);
}
