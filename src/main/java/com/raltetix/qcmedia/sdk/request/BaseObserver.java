/*
 * Bridges an RxJava Observer to an ApiCallback: emitted items go to onSuccess unless they are
 * unsuccessful Responses, and errors become an onFailure code and message. HTTP errors keep their
 * status code and error body text. Network failures map to -2, JSON parse failures to -3, and
 * anything else to -1 with the exception's message. A null callback is accepted and receives
 * nothing.
 */
package com.raltetix.qcmedia.sdk.request;

import android.accounts.NetworkErrorException;

import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.JsonParseException;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public class BaseObserver<T> implements Observer<T> {
    private final String TAG = "BaseObserver";
    private ApiCallback callback;

    public BaseObserver(ApiCallback<T> callback) {
        this.callback = callback;
    }

    protected void notifyError(int code, String apiError) {
        if (callback != null) {
            callback.onFailure(code, apiError);
        }
    }

    protected void notifySuccess(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    /**
     * The Disposable is discarded, so a subscription made through this observer cannot be
     * cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T o) {
        // When the item is a Response, any status outside the 2xx range is sent to
        // onError instead of success.
        if (o instanceof Response) {
            if (!((Response) o).isSuccessful()) {
                onError(new HttpException((Response) o));

                return;
            }
        }

        // Exceptions thrown by the caller's onSuccess are caught and printed here, so they stop
        // inside this observer.
        try {
            notifySuccess(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();

            String msg;
            try {
                // The response's error body becomes the message, and if reading it fails with an
                // IOException the exception's own message is used instead. For example, a 404
                // whose body holds some text reaches onFailure(404, that text).
                msg = ((HttpException) e).response().errorBody().string();
            } catch (IOException ex) {
                msg = exception.message();
            }
            LogWrapper.error(TAG, "code=" + code + " ,message=" + msg);
            notifyError(code, msg);

        } else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
            notifyError(-2, "网络错误");

        } else if (e instanceof MalformedJsonException || e instanceof JsonParseException) {
            notifyError(-3, "数据解析异常");

        } else {
            // e.getMessage() may be null, so callers should allow a null message with code -1.
            notifyError(-1, e.getMessage());

        }
    }
}
