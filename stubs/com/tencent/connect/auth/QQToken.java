// Stand-in for QQ connect's QQToken: the app id (and, with a QQ client, the sign-in) that share requests carry.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
