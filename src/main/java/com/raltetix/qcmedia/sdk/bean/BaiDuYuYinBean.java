/*
 * The result type of getVoiceConfig. Its fields are capitalised, unlike the other beans, but the
 * accessors keep the usual get, is and set names. ExpirationDate is kept as text with no parsing.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 语音合成令牌
 */
public class BaiDuYuYinBean {
    private String Token;
    private String ExpirationDate;
    /**
     * false until set, the same as the primitive default.
     */
    private boolean Success;
    private String Message;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String ExpirationDate) {
        this.ExpirationDate = ExpirationDate;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
