package com.raltetix.qcmedia.sdk.request;

import com.raltetix.qcmedia.sdk.bean.AppliesRecordBean;
import com.raltetix.qcmedia.sdk.bean.AppliesRecordDetailBean;
import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.sdk.bean.ArticleLists;
import com.raltetix.qcmedia.sdk.bean.BaiDuYuYinBean;
import com.raltetix.qcmedia.sdk.bean.ClassifystyleItem;
import com.raltetix.qcmedia.sdk.bean.CollectBean;
import com.raltetix.qcmedia.sdk.bean.CommentsBean;
import com.raltetix.qcmedia.sdk.bean.HaoDetailBean;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.sdk.bean.HaoListBean;
import com.raltetix.qcmedia.sdk.bean.HaoRankingItem;
import com.raltetix.qcmedia.sdk.bean.HitBean;
import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.sdk.bean.PageConfig;
import com.raltetix.qcmedia.sdk.bean.SlideItem;
import com.raltetix.qcmedia.sdk.bean.StatisticsBean;
import com.raltetix.qcmedia.sdk.bean.SubjectArticleBean;
import com.raltetix.qcmedia.sdk.bean.UploadConfig;
import com.raltetix.qcmedia.sdk.bean.UploadResultBean;

import io.reactivex.b0_2;

import java.util.List;
import java.util.Map;

import okhttp3.e0_2;
import okhttp3.y_2;

import x4.l_2;
import x4.o_2;
import x4.q_2;
import x4.s_2;
import x4.t_2;
import x4.u_2;

public interface HaoApi {
    /**
     * Every endpoint except the TTS token call prefixes its path with this. For example, "haoapi/"
     * + "app/haos" gives "haoapi/app/haos".
     */
    String PATH_PREFIX = "haoapi/";

    @x4.f_2(PATH_PREFIX + "app/haos/ranking")
    io.reactivex.b0_2<List<HaoRankingItem>> getHaoRanking(@t_2("type") int type);

    /**
     * getHaos and searchHaos share this path. They differ only in the query map the caller passes.
     */
    @x4.f_2(PATH_PREFIX + "app/haos")
    io.reactivex.b0_2<HaoListBean> getHaos(@u_2 Map<String, Object> queryMap);

    @x4.f_2(PATH_PREFIX + "app/haos/{id}")
    io.reactivex.b0_2<HaoDetailBean> getHaoDetail(@s_2("id") int id);

    @o_2(PATH_PREFIX + "app/haos/{id}/hit")
    io.reactivex.b0_2<HitBean> hitHao(@s_2("id") int id);

    /**
     * Subscribe and unsubscribe share this path and differ only in the annotation. The same
     * pattern holds for collect, like and comments.
     */
    @o_2(PATH_PREFIX + "app/haos/{id}/subscribe")
    io.reactivex.b0_2<retrofit2.t_2<Void>> subscribeHao(@s_2("id") int id);

    @x4.b_2(PATH_PREFIX + "app/haos/{id}/subscribe")
    io.reactivex.b0_2<retrofit2.t_2<Void>> unsubscribeHao(@s_2("id") int id);

    @x4.f_2(PATH_PREFIX + "app/haos")
    io.reactivex.b0_2<HaoListBean> searchHaos(@u_2 Map<String, Object> queryMap);


    @x4.f_2(PATH_PREFIX + "app/haos/recommends")
    io.reactivex.b0_2<List<HaoItem>> getRecommendHaos();

    @x4.f_2(PATH_PREFIX + "app/matrices")
    io.reactivex.b0_2<List<HaoItem>> getMatrices();

    @x4.f_2(PATH_PREFIX + "app/slides")
    io.reactivex.b0_2<List<SlideItem>> getSlides();


    @x4.f_2(PATH_PREFIX + "app/matrices/classifystyle")
    io.reactivex.b0_2<List<ClassifystyleItem>> getClassifyStyles();//分类

    @x4.f_2(PATH_PREFIX + "app/app_configs")
    io.reactivex.b0_2<PageConfig> getAppConfig();

    @x4.f_2(PATH_PREFIX + "app/tags/{id}/haos")
    io.reactivex.b0_2<HaoListBean> getTagHaos(@s_2("id") int id, @t_2("page") int page, @t_2("rows") int rows);

    /**
     * The id fills the path segment. All other filters come from the query map.
     */
    @x4.f_2(PATH_PREFIX + "app/subject_articles/{id}/articles")
    io.reactivex.b0_2<SubjectArticleBean> getSubjectArticles(@s_2("id") int id, @u_2 Map<String,Object> queryMap);

    @x4.f_2(PATH_PREFIX + "app/subject_articles/{id}/category_articles")
    io.reactivex.b0_2<SubjectArticleBean> getSubjectCategoryArticles(@s_2("id") int id, @t_2("rows") int rows);

    /**
     * columnId, haoId and deviceIdentity are always sent as query values, even when a caller has
     * no real value for them.
     */
    @x4.f_2(PATH_PREFIX + "app/articles/{id}")
    io.reactivex.b0_2<ArticleDetail> getArticleDetail(@s_2("id") int id, @t_2("columnId") int columnId, @t_2("haoId") int haoId,@t_2("deviceIdentity") String deviceIdentity);

    @o_2(PATH_PREFIX + "app/articles/{id}/collect")
    io.reactivex.b0_2<retrofit2.t_2<Void>> collectArticle(@s_2("id") int id, @x4.a_2 e0_2 body);

    @x4.b_2(PATH_PREFIX + "app/articles/{id}/collect")
    io.reactivex.b0_2<retrofit2.t_2<Void>> uncollectArticle(@s_2("id") int id);

    @x4.f_2(PATH_PREFIX + "app/articles/{id}/comments")
    io.reactivex.b0_2<CommentsBean> getArticleComments(@s_2("id") int id, @u_2 Map<String,Object> queryMap);

    @o_2(PATH_PREFIX + "app/articles/{id}/comments")
    io.reactivex.b0_2<retrofit2.t_2<Void>> publishComment(@s_2("id") int id, @x4.a_2 e0_2 body);

    /**
     * The article id and the comment id fill two separate path segments.
     */
    @o_2(PATH_PREFIX + "app/articles/{id}/comments/{commentId}")
    io.reactivex.b0_2<retrofit2.t_2<Void>> replyComment(@s_2("id") int id, @s_2("commentId") int commentId, @x4.a_2 e0_2 body);

    @o_2(PATH_PREFIX + "app/hao_applies")
    io.reactivex.b0_2<retrofit2.t_2<Void>> applyHao(@x4.a_2 e0_2 body);

    @x4.f_2(PATH_PREFIX + "app/hao_applies")
    io.reactivex.b0_2<AppliesRecordBean> getHaoApplies(@t_2("page") int page, @t_2("rows") int rows);

    @x4.f_2(PATH_PREFIX + "app/hao_applies/{id}")
    io.reactivex.b0_2<AppliesRecordDetailBean> getHaoApply(@s_2("id") int id);

    @o_2(PATH_PREFIX + "app/comments/{id}/like")
    io.reactivex.b0_2<retrofit2.t_2<Void>> likeComment(@s_2("id") int id);

    @x4.b_2(PATH_PREFIX + "app/comments/{id}/like")
    io.reactivex.b0_2<retrofit2.t_2<Void>> unlikeComment(@s_2("id") int id);

    @x4.f_2(PATH_PREFIX + "app/members/hao_subscribes")
    io.reactivex.b0_2<HaoListBean> getSubscribedHaos(@t_2("page") int page, @t_2("rows") int rows);

    @x4.f_2(PATH_PREFIX + "app/members/collects")
    io.reactivex.b0_2<CollectBean> getCollects(@t_2("page") int page, @t_2("rows") int rows);

    @x4.f_2(PATH_PREFIX + "app/articles/newest")
    io.reactivex.b0_2<ArticleLists> getNewestArticles(@u_2 Map<String,Object> queryMap);

    @x4.f_2(PATH_PREFIX + "app/articles")
    io.reactivex.b0_2<ArticleLists> getArticles(@u_2 Map<String,Object> queryMap);

    @o_2(PATH_PREFIX + "app/haos/check")
    io.reactivex.b0_2<retrofit2.t_2<Void>> checkHao(@x4.a_2 e0_2 body);

    @o_2(PATH_PREFIX + "app/articles/{id}/statistics")
    io.reactivex.b0_2<StatisticsBean> getArticleStatistics(@s_2("id") int id, @x4.a_2 e0_2 body);

    /**
     * The method and body flag are given explicitly here because this call needs to carry a body.
     */
    @x4.h_2(hasBody = true, method = "DELETE", path = PATH_PREFIX + "app/article_like_records/{id}")
    io.reactivex.b0_2<retrofit2.t_2<Void>> deleteArticleLikeRecord(@s_2("id") long id, @x4.a_2 e0_2 body);

    /**
     * This is a full URL rather than a path under PATH_PREFIX, so the call does not use
     * AppConfig.baseUrl.
     */
    @x4.f_2("https://tts.newsportal.example/ashx/BaiduTttsToken.ashx")
    io.reactivex.b0_2<BaiDuYuYinBean> getBaiduTtsToken();

    /**
     * parentId and keyword are both sent on every call.
     */
    @x4.f_2(PATH_PREFIX + "app/departments/tree")
    io.reactivex.b0_2<List<OrganizationItem>> getDepartmentTree(@t_2("parentId") int parentId, @t_2("keyword") String keyword);

    @x4.f_2(PATH_PREFIX + "resources/upload_config/{type}")
    io.reactivex.b0_2<UploadConfig> getUploadConfig(@s_2("type") String type);

    /**
     * The type path segment appears in both the upload-config call and this upload call.
     */
    @l_2
    @o_2(PATH_PREFIX + "resources/{type}")
    io.reactivex.b0_2<UploadResultBean> uploadResource(@s_2("type") String type, @q_2 y_2.c_2 file);
}
