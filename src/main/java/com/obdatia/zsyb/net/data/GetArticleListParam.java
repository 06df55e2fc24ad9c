/*
 * Describes one request for a page of articles: a preset newspaper index and classify index,
 * paging numbers, and type and filter values. All are set through plain accessors with no checks
 * between them.
 */
package com.obdatia.zsyb.net.data;

public class GetArticleListParam {
    /**
     * Preset to a fixed string; call setNewspaperIdx to target another index.
     */
    private String NewspaperIdx = "8679";
    /**
     * Starts at -1 rather than the int default 0, so a request that is never given a classify
     * index carries -1.
     */
    private long ClassifyIdx = -1;
    /**
     * PageIndex and PageSize are not range-checked here; whatever the caller sets, including 0 or
     * negatives, passes through unchanged.
     */
    private int PageIndex;
    private int PageSize;
    private int Type;
    private long ClassifyType;
    private int IsFound;
    /**
     * Lower-case unlike the other fields, so a field-based serializer would use the key t; it is
     * null until setT runs.
     */
    private String t;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public int getIsFound() {
        return IsFound;
    }

    public void setIsFound(int isFound) {
        IsFound = isFound;
    }

    public long getClassifyType() {
        return ClassifyType;
    }

    public void setClassifyType(long classifyType) {
        ClassifyType = classifyType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getNewspaperIdx() {
        return NewspaperIdx;
    }

    public void setNewspaperIdx(String newspaperIdx) {
        NewspaperIdx = newspaperIdx;
    }

    public long getClassifyIdx() {
        return ClassifyIdx;
    }

    public void setClassifyIdx(long classifyIdx) {
        ClassifyIdx = classifyIdx;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

}
