/*
 * Holds the payload that ShareAction hands to JSONAccessor: a newspaper group id, type value, type
 * index, user id, token, device key and share type. Only the first ShareParam given to ShareAction
 * is used. The class adds nothing beyond storage, so whatever is set here is what gets passed on,
 * with unset ints at 0 and unset strings null.
 */
package com.obdatia.zsyb.newparam;

public class ShareParam {

    public int getNewspaperGroupIdx() {
        return NewspaperGroupIdx;
    }

    public void setNewspaperGroupIdx(int newspaperGroupIdx) {
        NewspaperGroupIdx = newspaperGroupIdx;
    }

    /**
     * An int here, while OrderPayParam keeps its group id as a String.
     */
    private int NewspaperGroupIdx;

    public int getTypeValue() {
        return TypeValue;
    }

    public void setTypeValue(int typeValue) {
        TypeValue = typeValue;
    }

    public String getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        TypeIndex = typeIndex;
    }

    public String getUserIdx() {
        return UserIdx;
    }

    public void setUserIdx(String userIdx) {
        UserIdx = userIdx;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getDeviceKey() {
        return DeviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        DeviceKey = deviceKey;
    }

    public String getShareType() {
        return ShareType;
    }

    public void setShareType(String shareType) {
        ShareType = shareType;
    }

    private int TypeValue;
    private String TypeIndex;
    private String UserIdx;
    private String Token;
    private String DeviceKey;
    private String ShareType;

}
