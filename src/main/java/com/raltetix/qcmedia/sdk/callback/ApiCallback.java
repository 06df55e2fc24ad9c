/*
 * Callback pair for one asynchronous call: a typed result on success, or an error code and
 * message.
 */
package com.raltetix.qcmedia.sdk.callback;

/**
 * 接口结果回调
 */
public interface ApiCallback<T> {
    void onSuccess(T t);

    void onFailure(int errCode, String errMsg);
}
