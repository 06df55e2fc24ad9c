/*
 * Escapes and unescapes mention ids; both methods return the id unchanged, null included.
 */
package com.raltetix.qcquan.widget;

//ID转义，此处无需进行转义
public class MentionIdEscaper {

    public static String escapeId(String mentionId) {
        return mentionId;
    }

    public static String unescapeId(String mentionId) {
        return mentionId;
    }
}
