/*
 * Holds a single public mutable field, null until the app assigns it.
 */
package com.raltetix.qcmedia.sdk.helper;

/**
 * 登录页配置: the class name of the app's login screen, opened by LoginHelper when a call needs a
 * logged-in user.
 */
public class LoginConfig {
    public String activityClassName;
}
