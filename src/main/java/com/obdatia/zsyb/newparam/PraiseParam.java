/*
 * Carries the values for a praise action: action and data type strings, the target data key id, a
 * newspaper group id, type value and index, user id, token, device key and an authorization code.
 * Fields and accessors are interleaved, nothing is validated, and unset strings read null while
 * unset ints read 0.
 */
package com.obdatia.zsyb.newparam;

public class PraiseParam {
    private String actionType;

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getDataKeyID() {
        return dataKeyID;
    }

    public void setDataKeyID(int dataKeyID) {
        this.dataKeyID = dataKeyID;
    }

    public int getNewspaperGroupIdx() {
        return NewspaperGroupIdx;
    }

    public void setNewspaperGroupIdx(int newspaperGroupIdx) {
        NewspaperGroupIdx = newspaperGroupIdx;
    }

    /**
     * Stored as given next to Token; the class neither combines nor derives either value.
     */
    private String AuthorizationCode;
    private String dataType;
    private int dataKeyID;//文章id
    private int NewspaperGroupIdx;

    public int getTypeValue() {
        return TypeValue;
    }

    public void setTypeValue(int typeValue) {
        TypeValue = typeValue;
    }

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(int typeIndex) {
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

    private int TypeValue;
    private int TypeIndex;
    /**
     * A String here, though LayerComment and HotCommentResult hold UserIdx as an int, so passing
     * the value between them needs a conversion.
     */
    private String UserIdx;
    private String Token;
    private String DeviceKey;

}
