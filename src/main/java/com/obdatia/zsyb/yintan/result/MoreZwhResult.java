/*
 * Groups a list of ViewClass entries with a list of Article objects. Each list has a direct getter
 * and setter that neither copies it nor replaces null with an empty list.
 */
package com.obdatia.zsyb.yintan.result;

import com.obdatia.zsyb.data.Article;

import java.util.List;

public class MoreZwhResult {


    /**
     * This field uses the inner class MoreZwhResult.ViewClass declared below, not the top-level
     * ViewClass in the same package. The inner class has no IsTop field.
     */
    private List<ViewClass> ViewClasss;

    /**
     * The class is inner and non-static, so each instance is tied to an enclosing MoreZwhResult
     * and must be created through one, for example outer.new ViewClass().
     */
    public class ViewClass {
        private int Idx; //主键
        private String Name; //分类名称
        private int IndexValue; //排序值
        private int TypeValue; //分类类型,根据不同的类型，显示不同的图片及路径
        private String ImageUrl; //图片URL或内容
        private String OperationTime;  //添加日期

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

    public List<ViewClass> getViewClasss() {
        return ViewClasss;
    }

    public void setViewClasss(List<ViewClass> viewClasss) {
        ViewClasss = viewClasss;
    }

    /**
     * ArticleList is declared after the nested class. Like ViewClasss, it stays null until its
     * setter is called.
     */
    private List<Article> ArticleList;

    public List<Article> getArticleList() {
        return ArticleList;
    }

    public void setArticleList(List<Article> articleList) {
        ArticleList = articleList;
    }


}
