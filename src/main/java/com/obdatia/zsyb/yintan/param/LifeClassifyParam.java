/*
 * Holds the settings for a life classification request as mutable fields with direct getters and
 * setters. Each field starts with a fixed default, so a new instance can be sent without calling
 * any setter.
 */
package com.obdatia.zsyb.yintan.param;

public class LifeClassifyParam {
    private int MenuTypeInClassify = 3;
    private String NewsPaperCodeIdx = "8679";
    private int cityID = 0;
    /**
     * isHiddenUrl starts at 1 and cityID starts at 0. Setters accept any int with no range check.
     */
    private int isHiddenUrl = 1;

    public int getIsHiddenUrl() {
        return isHiddenUrl;
    }

    public void setIsHiddenUrl(int isHiddenUrl) {
        this.isHiddenUrl = isHiddenUrl;
    }

    public int getMenuTypeInClassify() {
        return MenuTypeInClassify;
    }

    public void setMenuTypeInClassify(int menuTypeInClassify) {
        MenuTypeInClassify = menuTypeInClassify;
    }

    public String getNewsPaperCodeIdx() {
        return NewsPaperCodeIdx;
    }

    public void setNewsPaperCodeIdx(String newsPaperCodeIdx) {
        NewsPaperCodeIdx = newsPaperCodeIdx;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }
}
