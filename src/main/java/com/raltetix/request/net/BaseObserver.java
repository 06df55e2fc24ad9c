/*
 * Base RxJava Observer for network calls that shows and hides an optional loading indicator and
 * turns failures into user feedback. onSubscribe shows the indicator. onNext reroutes a non-200
 * Retrofit Response to onError, and otherwise passes the value to the subclass's onSuccess and
 * then hides the indicator. onError hides the indicator first, then sorts the throwable by HTTP
 * code or exception type into one of: a toast, a session reset with navigation to the login route,
 * an EventBus event, NetworkUtils.showNetworkError on the top activity, or handleError.
 * showLoading, hideLoading and handleError do nothing here, so subclasses override them to take
 * part.
 */
package com.raltetix.request.net;

import android.accounts.NetworkErrorException;
import android.app.Activity;

import com.raltetix.core.app.BaseApplication;
import com.raltetix.core.commonutils.LogUtils;
import com.raltetix.core.commonutils.NetworkUtils;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.manager.ActivityStack;
import com.raltetix.core.manager.UserManager;
import com.raltetix.core.utils.ErrorBodyParser;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * App中所有Observer的基类
 *
 * @param <T>
 */
public abstract class BaseObserver<T> implements Observer<T> {


    /**
     * Read by showLoadingOnSubscribe and dismissLoading; when false the loading hooks are never
     * called. The no-arg constructor sets it to false.
     */
    Boolean showProgress;

    public BaseObserver(Boolean showProgress) {
        this.showProgress = showProgress;
    }

    public BaseObserver() {
        showProgress = Boolean.FALSE;
    }

    protected abstract void onSuccess(T t) throws Exception;

    /**
     * Receives the errors onError does not handle itself. show is true for unlisted HTTP codes and
     * for JSON parse failures, which arrive as a new Throwable with a fixed message. It is false
     * for any other exception type. The empty body drops all of these unless a subclass overrides
     * it.
     */
    protected void handleError(Throwable e,boolean show) throws Exception{

    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoadingOnSubscribe();
    }
    @Override
    public void onNext(T t) {

        LogUtils.logDebug("onNext=" + t);

        // Only a Retrofit Response is checked, and any code other than 200 is rerouted. For
        // example, a 204 response reaches onError as an HttpException, its code falls through to
        // handleError(e, true), and onSuccess is not called.
        if (t instanceof Response) {
            Response response = (Response) t;
            if (response.code() != 200) {
                onError(new HttpException(response));
                return;
            }
        }

        try {
            onSuccess(t);
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {

        // Runs first, so the indicator is hidden on every error branch, including those that later
        // throw into the outer catch.
        dismissLoading();
        try {
            if (e instanceof HttpException) { //   HTTP错误
                HttpException httpException = (HttpException) e;
                int code = (httpException).code();
                LogUtils.logError("code=" + code + " ,message=" + e.getMessage());
                // For 400 it tries to read the error body and show the text ErrorBodyParser
                // extracts; if reading the body throws IOException, it shows the HTTP status
                // message instead.
                if (code == 400 || code == 404 || code == 473) {
                    if (code == 400) {
                        try {
                            String error = ((HttpException) e).response().errorBody().string();
                            ToastUtils.showToast(BaseApplication.context, ErrorBodyParser.parseMessage(error));
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            ToastUtils.showToast(BaseApplication.context, ((HttpException) e).response().message());
                        }
                    } else if (code == 404) {
                        ToastUtils.showToast(BaseApplication.context, e.getMessage());
                    } else if (code == 473) {
                        EventBus.getDefault().post(SHARE_MEDIA.WEIXIN);
                    }
                } else if (code == 401 || code == 471) { //   401
                    // Codes 401 and 471 clear the stored session before opening the login route
                    // through ARouter.
                    UserManager.INSTANCE.clearSession();
                    ARouter.getInstance().build("/user/LoginActivity").navigation();
                } else if (code == 500) {
                    ToastUtils.showToast(BaseApplication.context, e.getMessage());
                } else {
                    handleError(e,true);
                }

            } else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {//   有网络的错误

                Activity activity = ActivityStack.getInstance().peekTop();
                if (activity != null) {
                    // onError may be delivered on any scheduler, so the call is posted to the
                    // activity's UI thread. With no activity on the stack, nothing is shown.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NetworkUtils.showNetworkError(activity);
                        }
                    });
                }

            } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
                handleError(new Throwable("数据解析异常"),true);
                LogUtils.logError("数据解析异常" + e.getMessage());
            } else {
                handleError(e,false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }


    //控制关闭加载页面
    protected void dismissLoading() {
        if (showProgress) {
            hideLoading();
        }
    }

    protected void showLoadingOnSubscribe() {
        if (showProgress) {
            showLoading();
        }
    }

    @Override
    public void onComplete() {

    }
}
