/*
 * Models one classification entry: key, name, image, link, parent number, sort value, flags and
 * owning newspaper identifiers. It has only field-backed getters and setters. LifeClassifyResult
 * and the Data class in YingtanLifeResult gather instances of it into lists.
 */
package com.obdatia.zsyb.yintan.result;

public class LifeClassify {
    private int Idx; //主键
    private String Name; //分类名称
    private String Image; //图片地址
    private String Url;  //URL地址
    /**
     * Pidx is a plain int rather than an object reference, so an unset value reads as 0.
     */
    private int Pidx; //父级编号
    private int IndexValue; //排序值
    /**
     * IsShow and IsHot are ints, while IsComment is a String, so each flag has to be compared in
     * its own type.
     */
    private int IsShow; //是否显示
    private int TypeValue; //此分类的用处
    private String Description; //类别描述信息
    /**
     * Both newspaper identifiers are strings, like the string identifiers held by the parameter
     * classes.
     */
    private String Newspaper_Idx; //报纸编号
    private String NewspaperGroup_Idx; //报业集团编号
    private int IsHot; //是否是热点
    private String IsComment; //是否可以评论


    public int getIdx() {
        return Idx;
    }

    public void setIdx(int idx) {
        Idx = idx;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getPidx() {
        return Pidx;
    }

    public void setPidx(int pidx) {
        Pidx = pidx;
    }

    public int getIndexValue() {
        return IndexValue;
    }

    public void setIndexValue(int indexValue) {
        IndexValue = indexValue;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public int getTypeValue() {
        return TypeValue;
    }

    public void setTypeValue(int typeValue) {
        TypeValue = typeValue;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNewspaper_Idx() {
        return Newspaper_Idx;
    }

    public void setNewspaper_Idx(String newspaper_Idx) {
        Newspaper_Idx = newspaper_Idx;
    }

    public String getNewspaperGroup_Idx() {
        return NewspaperGroup_Idx;
    }

    public void setNewspaperGroup_Idx(String newspaperGroup_Idx) {
        NewspaperGroup_Idx = newspaperGroup_Idx;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public String getIsComment() {
        return IsComment;
    }

    public void setIsComment(String isComment) {
        IsComment = isComment;
    }
}
