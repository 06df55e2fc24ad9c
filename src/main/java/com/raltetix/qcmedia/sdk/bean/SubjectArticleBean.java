/*
 * The result of getSubjectArticles and getSubjectArticlesByCategory. It holds the subject's
 * articles, its categories and its info.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 专题文章
 */
public class SubjectArticleBean {
    /**
     * Named article even though it holds a whole list.
     */
    private List<ArticleItem> article;
    /**
     * Each category carries its own article list in addition to the list above.
     */
    private List<CategoriesBean> categories;
    private SubjectInfo subjectInfo;

    public List<ArticleItem> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleItem> article) {
        this.article = article;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public SubjectInfo getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(SubjectInfo subjectInfo) {
        this.subjectInfo = subjectInfo;
    }
}
