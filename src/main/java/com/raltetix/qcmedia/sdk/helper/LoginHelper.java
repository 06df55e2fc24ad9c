/*
 * Keeps the SDK's login state in static fields and decides whether a user must be sent to a login
 * screen. configure copies the kind into AppConfig's mode, stores the token and the login activity
 * class name, and registers a local broadcast receiver. It must run before checkLogin or
 * startLoginActivity, which read those fields. Token broadcasts flow through
 * MessageBroadcastReceiver into setToken, which replaces the token and, when it is non-empty,
 * calls notifyObservers on the Observable given to setTokenObservable.
 */
package com.raltetix.qcmedia.sdk.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;
import com.raltetix.request.net.AppConfig;

import java.util.Observable;

public class LoginHelper {
    private static String TAG = "LoginHelper";
    /**
     * Empty and null both count as logged out, since every check here uses TextUtils.isEmpty.
     */
    public static String token = "";
    private static Observable tokenObservable;
    private static String loginActivityClassName = "";

    static String getTag() {
        return TAG;
    }

    public static void startLoginActivity(Context context) {
        Intent intent = new Intent();
        // setClassName(context, name) resolves the class inside the context's own package, so the
        // configured name must be a fully qualified activity class there.
        intent.setClassName(context, loginActivityClassName);
        context.startActivity(intent);
    }


    /**
     * 配置登录信息
     */
    public static void configure(Context context, LoginInfo loginInfo, LoginConfig loginConfig) {
        AppConfig.INSTANCE.setMode(loginInfo.getKind());
        token = loginInfo.getToken();
        loginActivityClassName = loginConfig.activityClassName;
        //接受广播
        registerTokenReceiver(context);
    }

    /**
     * 检测登录状态
     * 没登录，则跳转至登录页
     * @return 是否登录
     */
    public static boolean checkLogin(Context context) {
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        startLoginActivity(context);
        return false;
    }

    /**
     * Each call registers a new receiver, so calling configure twice makes every token broadcast
     * reach setToken twice.
     */
    private static void registerTokenReceiver(Context context) {
        MessageBroadcastReceiver receiver = new MessageBroadcastReceiver();
        IntentFilter filter = new IntentFilter("com.raltetix.login.Broadcast");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void setTokenObservable(Observable observable) {
        tokenObservable = observable;
    }

    public static void setToken(String token) {
        LogWrapper.info(TAG, "setToken.isEmpty=" + TextUtils.isEmpty(token));
        LoginHelper.token = token;
        if (!TextUtils.isEmpty(token)) {
            if (tokenObservable != null) {
                tokenObservable.notifyObservers();
            }
        }
    }

    public static class MessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogWrapper.info(getTag(), "MessageBroadcastReceiver=" + intent);

            try {
                if (intent.getAction().equals("com.raltetix.login.Broadcast")) {
                    String token = intent.getStringExtra("token");
                    // A missing or empty extra is stored as null.
                    if (TextUtils.isEmpty(token)) {
                        setToken(null);
                    } else {
                        setToken(token);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
