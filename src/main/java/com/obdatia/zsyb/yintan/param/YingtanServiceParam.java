/*
 * Holds two request strings with direct accessors. t starts as an empty string, while Nid starts
 * as null.
 */
package com.obdatia.zsyb.yintan.param;

public class YingtanServiceParam {
    private String Nid;
    private String t = "";

    public String getNid() {
        return Nid;
    }

    public void setNid(String nid) {
        Nid = nid;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
