// Stand-in for QQ connect's UiError: why a QQ request failed.
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /** Reported by every request of this stand-in: no QQ client is built in. */
    public static void reportNotAvailable(IUiListener listener, String what) {
        if (listener == null) {
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, what + " is not available", null)));
    }
}
