/*
 * Callback that receives the user name chosen for an @-mention.
 */
package com.raltetix.qcquan.widget;

/**
 * At选中回调
 */
public interface MentionCallback {
    void onResult(String userName);
}
