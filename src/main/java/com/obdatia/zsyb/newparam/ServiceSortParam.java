package com.obdatia.zsyb.newparam;

/**
 * Same shape as LinkSortParam, but t starts as null here instead of an empty string.
 */
public class ServiceSortParam {
    private int TypeValue;
    private int Nid;
    private String t;

    public int getNid() {
        return Nid;
    }

    public void setNid(int nid) {
        Nid = nid;
    }

    public int getTypeValue() {
        return TypeValue;
    }

    public void setTypeValue(int typeValue) {
        TypeValue = typeValue;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
