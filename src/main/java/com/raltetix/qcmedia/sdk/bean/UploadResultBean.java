/*
 * Holds the single path string of a finished upload, null until set.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 上传结果
 */
public class UploadResultBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
