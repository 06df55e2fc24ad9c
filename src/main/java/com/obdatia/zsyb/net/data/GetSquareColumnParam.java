/*
 * Request with a menu type that defaults to 5 and can be changed, plus a constant TRUE flag that
 * has only a getter.
 */
package com.obdatia.zsyb.net.data;

public class GetSquareColumnParam {
    private int MenuTypeInClassify = 5;
    private String JSON = "TRUE";

    public int getMenuTypeInClassify() {
        return MenuTypeInClassify;
    }

    public void setMenuTypeInClassify(int menuTypeInClassify) {
        MenuTypeInClassify = menuTypeInClassify;
    }

    public String getJSON() {
        return JSON;
    }
}
