/*
 * Carries an int kind and a token, which LoginHelper.configure copies into AppConfig's mode and
 * its token field.
 */
package com.raltetix.qcmedia.sdk.helper;

public class LoginInfo {
    private int kind;
    /**
     * token
     */
    private String token;

    public LoginInfo(int kind, String token) {
        this.kind = kind;
        this.token = token;
    }

    public int getKind() {
        return kind;
    }

    public String getToken() {
        return token;
    }
}
