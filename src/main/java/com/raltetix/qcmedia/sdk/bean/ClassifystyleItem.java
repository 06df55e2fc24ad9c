/*
 * A named group of accounts; getClassifyStyles returns a list of these.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 公众号分类
 */
public class ClassifystyleItem {
    private String name;
    /**
     * The accounts in this group; null until set.
     */
    private List<HaoItem> haos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HaoItem> getHaos() {
        return haos;
    }

    public void setHaos(List<HaoItem> haos) {
        this.haos = haos;
    }
}
