/*
 * Holds share values: type value, type index, user id, token, device key and share type. It has
 * the same fields and types as ShareParam except that it has no NewspaperGroupIdx, and no
 * conversion between the two is provided, so copying one into the other means setting each field
 * by hand.
 */
package com.obdatia.zsyb.newparam;

public class ShareActionParam {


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
    /**
     * A String here, while LayerComment and HotCommentResult store TypeIndex as an int.
     */
    private String TypeIndex;
    private String UserIdx;
    private String Token;
    private String DeviceKey;
    private String ShareType;

}
