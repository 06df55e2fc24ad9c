/*
 * Groups request values for a paged query: newspaper and classify ids, a classify type, a type,
 * page index and size, an IsFound int and a string t. Every field except t is an int, so unset
 * numbers read 0 and t reads null.
 */
package com.obdatia.zsyb.newparam;

public class LinkParam {
    private int NewspaperIdx;
    private int ClassifyIdx;
    private int ClassifyType;
    private int Type;
    /**
     * No base (0 or 1) and no range is enforced here; the caller decides how pages are counted,
     * and PageSize 0 is accepted as is.
     */
    private int PageIndex;
    private int PageSize;
    private int IsFound;
    private String t;

    public int getNewspaperIdx() {
        return NewspaperIdx;
    }

    public void setNewspaperIdx(int newspaperIdx) {
        NewspaperIdx = newspaperIdx;
    }

    public int getClassifyIdx() {
        return ClassifyIdx;
    }

    public void setClassifyIdx(int classifyIdx) {
        ClassifyIdx = classifyIdx;
    }

    public int getClassifyType() {
        return ClassifyType;
    }

    public void setClassifyType(int classifyType) {
        ClassifyType = classifyType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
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

    public int getIsFound() {
        return IsFound;
    }

    public void setIsFound(int isFound) {
        IsFound = isFound;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
