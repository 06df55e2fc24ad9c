/*
 * Declares the SDK's article operations. Every method returns void and delivers its outcome only
 * through the given ApiCallback. Where the callback has no type argument, the signature fixes no
 * result type. Paging comes in two forms: an index with a pageSize, or a page with rows.
 */
package com.raltetix.qcmedia.sdk.api;

import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.sdk.bean.ArticleLists;
import com.raltetix.qcmedia.sdk.bean.BaiDuYuYinBean;
import com.raltetix.qcmedia.sdk.bean.CollectBean;
import com.raltetix.qcmedia.sdk.bean.CommentsBean;
import com.raltetix.qcmedia.sdk.bean.SlideItem;
import com.raltetix.qcmedia.sdk.bean.StatisticsBean;
import com.raltetix.qcmedia.sdk.bean.SubjectArticleBean;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import java.util.List;

/**
 * 文章接口: each call reports its result to the ApiCallback on the main thread.
 * Obtained through ApiFactory.create(ArticleApi.class).
 */
public interface ArticleApi {
    /**
     * Pages comments by index and pageSize; the result's items holds the CommentItem entries for
     * that page.
     */
    void getComments(int commentId, int index, int pageSize, int columnId, int haoId, ApiCallback<CommentsBean> callback);

    /**
     * The callback is raw, so the signature promises no particular payload for this call.
     */
    void removeCollect(int articleId, int columnId, int haoId, ApiCallback callback);

    /**
     * accountId and columnId are passed along with articleId, and the detail comes back as an
     * ArticleDetail.
     */
    void getDetail(int articleId, int accountId, int columnId, ApiCallback<ArticleDetail> callback);

    void getArticleTags(int columnId, ApiCallback callback);

    /**
     * Shares CollectBean with getCollectList as its result type.
     */
    void collectArticle(int columnId, int articleId, ApiCallback<CollectBean> callback);

    /**
     * postComment and postReply both carry columnId and haoId along with the message text.
     */
    void postComment(int articleId, String msg, int columnId, int haoId, ApiCallback callback);

    /**
     * extra is passed as its own first argument, ahead of the commentId being answered.
     */
    void postReply(int extra, int commentId, String msg, int columnId, int haoId, ApiCallback callback);

    void getArticleStats(int articleId, ApiCallback callback);

    /**
     * type picks the kind of action recorded, and the StatisticsBean reports the integral it
     * earned.
     */
    void recordStatistics(int accountId, int type, int columnId, int haoId, ApiCallback<StatisticsBean> callback);

    /**
     * Gives the same StatisticsBean result as recordStatistics, but takes no type argument.
     */
    void recordView(int accountId, int columnId, int haoId, ApiCallback<StatisticsBean> callback);

    void getVoiceConfig(ApiCallback<BaiDuYuYinBean> callback);

    /**
     * The only method here that takes the article id as a long rather than an int.
     */
    void updateDevice(long articleId, ApiCallback callback);

    void getSlides(ApiCallback<List<SlideItem>> callback);

    /**
     * Uses index and pageSize paging, like getComments and getHotArticleList.
     */
    void getLatestArticles(int index, int pageSize, ApiCallback<ArticleLists> callback);

    void getArticleById(int articleId, ApiCallback callback);

    void getHotArticleList(int columnId, int index, int pageSize, ApiCallback<ArticleLists> callback);

    /**
     * Uses page and rows paging instead of index and pageSize; both give an ArticleLists result.
     */
    void getArticleList(int columnId, int page, int rows, ApiCallback<ArticleLists> callback);

    /**
     * Takes a page but no page size, unlike the category variant below.
     */
    void getSubjectArticles(int subjectId, int page, ApiCallback<SubjectArticleBean> callback);

    void getSubjectArticlesByCategory(int subjectId, int categoryId, int page, int rows, ApiCallback<SubjectArticleBean> callback);

    void getCollectList(int page, int rows, ApiCallback<CollectBean> callback);

    /**
     * likeComment and unlikeComment take the CommentItem or CommentReplyItem id and return no
     * typed result.
     */
    void likeComment(int commentId, ApiCallback callback);

    void unlikeComment(int commentId, ApiCallback callback);
}
