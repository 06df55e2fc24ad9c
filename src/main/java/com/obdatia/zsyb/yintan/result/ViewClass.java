/*
 * Holds one display classification entry: key, name, sort value, type, image, time and a pin flag.
 * It has the same fields as MoreZwhResult.ViewClass plus IsTop, and offers only direct accessors.
 */
package com.obdatia.zsyb.yintan.result;

public class ViewClass {

    private int Idx; //主键
    private String Name; //分类名称
    private int IndexValue; //排序值
    private int TypeValue; //分类类型,根据不同的类型，显示不同的图片及路径
    private String ImageUrl; //图片URL或内容
    /**
     * OperationTime is kept as a String, so this class does no date parsing or ordering by time.
     */
    private String OperationTime;  //添加日期
    /**
     * IsTop is an int, so an unset value reads as 0. Its accessors come first in the class but
     * work like the others.
     */
    private int IsTop;          //是否置顶

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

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

    public int getIndexValue() {
        return IndexValue;
    }

    public void setIndexValue(int indexValue) {
        IndexValue = indexValue;
    }

    public int getTypeValue() {
        return TypeValue;
    }

    public void setTypeValue(int typeValue) {
        TypeValue = typeValue;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getOperationTime() {
        return OperationTime;
    }

    public void setOperationTime(String operationTime) {
        OperationTime = operationTime;
    }
}
