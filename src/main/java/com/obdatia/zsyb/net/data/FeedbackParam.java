/*
 * Carries the fields of a feedback submission. A group index starts at a fixed default, and four
 * strings for user id, token, phone and message text are set by the caller. Each field is reached
 * through a plain getter and setter pair.
 */
package com.obdatia.zsyb.net.data;

public class FeedbackParam {
    /**
     * Pre-filled, so a caller who sets only the other four fields still sends a group index;
     * setNewspaperGroupIdx replaces it.
     */
    private String NewspaperGroupIdx = "8679";
    private String Uid;
    private String Token;
    private String MobilePhone;
    private String Detail;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getNewspaperGroupIdx() {
        return NewspaperGroupIdx;
    }

    public void setNewspaperGroupIdx(String newspaperGroupIdx) {
        NewspaperGroupIdx = newspaperGroupIdx;
    }

}
