/*
 * Carries the paging, filter and token values for a listing request. Fields with an initializer
 * start at that value, and the rest take Java's zero or null. Every accessor reads or writes its
 * field directly, with no checks.
 */
package com.obdatia.zsyb.yintan.param;

public class MySubmitParam {
    private String newspapergroupIdx = "8679";
    private int cityId = 0;
    private int classifyId = 0;
    /**
     * isPut and isChecked have no initializer, so they read as 0 until set.
     */
    private int isPut;
    private int isChecked;
    private int typeValue = 3;
    /**
     * pageIndex starts at 0 and pageSize at 15. Neither setter checks the range, so a zero or
     * negative value passes through unchanged.
     */
    private int pageIndex;
    private int pageSize = 15;
    /**
     * token stays null unless setToken is called.
     */
    private String token;

    public String getNewspapergroupIdx() {
        return newspapergroupIdx;
    }

    public void setNewspapergroupIdx(String newspapergroupIdx) {
        this.newspapergroupIdx = newspapergroupIdx;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getIsPut() {
        return isPut;
    }

    public void setIsPut(int isPut) {
        this.isPut = isPut;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
