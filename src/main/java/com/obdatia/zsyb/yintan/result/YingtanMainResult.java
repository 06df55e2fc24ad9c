/*
 * Describes a main page reply made of a list of top articles, two lists of News items and a list
 * of Heads entries. Each News pairs one Classify with one Article. Classify has the same fields as
 * ViewClass except IsTop, plus a parent number PIdx. All nested types are inner and non-static and
 * offer only direct accessors. Every list stays null until its setter is called.
 */
package com.obdatia.zsyb.yintan.result;

import com.obdatia.zsyb.data.Article;

import java.util.List;

public class YingtanMainResult {
    private List<Article> TopArticle;
    /**
     * NewsClassifyArticle and GovsClassifyArticle share the News element type, so the same code
     * can walk either list.
     */
    private List<News> NewsClassifyArticle;
    private List<News> GovsClassifyArticle;
    private List<Heads> HeadModule;


    public List<Article> getTopArticle() {
        return TopArticle;
    }

    public void setTopArticle(List<Article> topArticle) {
        TopArticle = topArticle;
    }

    public List<News> getNewsClassifyArticle() {
        return NewsClassifyArticle;
    }

    public void setNewsClassifyArticle(List<News> newsClassifyArticle) {
        NewsClassifyArticle = newsClassifyArticle;
    }

    public List<News> getGovsClassifyArticle() {
        return GovsClassifyArticle;
    }

    public void setGovsClassifyArticle(List<News> govsClassifyArticle) {
        GovsClassifyArticle = govsClassifyArticle;
    }

    public List<Heads> getHeadModule() {
        return HeadModule;
    }

    public void setHeadModule(List<Heads> headModule) {
        HeadModule = headModule;
    }

    /**
     * Each News holds exactly one Classify and one Article, not lists. Its fields share their
     * names with their types.
     */
    public class News {
        private Classify Classify;
        private Article Article;

        public Classify getClassify() {
            return Classify;
        }

        public void setClassify(Classify classify) {
            Classify = classify;
        }

        public Article getArticle() {
            return Article;
        }

        public void setArticle(Article article) {
            Article = article;
        }
    }

    /**
     * Classify is an inner class, so it needs a YingtanMainResult instance to be created. PIdx is
     * an int, so an unset PIdx reads as 0.
     */
    public class Classify {
        private int Idx; //主键
        private String Name; //分类名称
        private int IndexValue; //排序值
        private int TypeValue; //分类类型,根据不同的类型，显示不同的图片及路径
        private String ImageUrl; //图片URL或内容
        private String OperationTime;  //添加日期
        private int PIdx;

        public int getPIdx() {
            return PIdx;
        }

        public void setPIdx(int PIdx) {
            this.PIdx = PIdx;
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

    /**
     * Heads holds only strings. ProtocolUrl is stored apart from ImageUrl, so the shown picture
     * and the link it opens can differ.
     */
    public class Heads {
        private String ImageUrl;  //图片地址
        private String Name; //图片标题
        private String ProtocolUrl; //点击图片链接

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getProtocolUrl() {
            return ProtocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            ProtocolUrl = protocolUrl;
        }
    }
}
