/*
 * Declares the HTTP endpoints as a Retrofit service interface; RetrofitClient turns it into a live
 * implementation. Each method returns an RxJava Observable that performs its request when
 * subscribed. Paths share one prefix and resolve against the client's base URL, callers build
 * request bodies as RequestBody, and the client's Gson converter turns JSON replies into the bean
 * types.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HaoApi {
    /**
     * Has no leading slash, so each path resolves relative to the base URL's path rather than its
     * root; with a base path of /v1/ the haos list becomes /v1/haoapi/app/haos.
     */
    String PATH_PREFIX = "haoapi/";

    @GET(PATH_PREFIX + "app/haos/ranking")
    Observable<List<HaoRankingItem>> getHaoRanking(@Query("type") int type);

    /**
     * Every map entry becomes a query parameter, and Retrofit rejects a map holding a null key or
     * value, so absent filters must be left out of the map.
     */
    @GET(PATH_PREFIX + "app/haos")
    Observable<HaoListBean> getHaos(@QueryMap Map<String, Object> queryMap);

    @GET(PATH_PREFIX + "app/haos/{id}")
    Observable<HaoDetailBean> getHaoDetail(@Path("id") int id);

    @POST(PATH_PREFIX + "app/haos/{id}/hit")
    Observable<HitBean> hitHao(@Path("id") int id);

    /**
     * Subscribing and unsubscribing share one path and differ only by POST versus DELETE. The
     * Response<Void> type skips body parsing and hands any HTTP status to onNext, so callers check
     * isSuccessful() themselves; only transport failures arrive as errors.
     */
    @POST(PATH_PREFIX + "app/haos/{id}/subscribe")
    Observable<Response<Void>> subscribeHao(@Path("id") int id);

    @DELETE(PATH_PREFIX + "app/haos/{id}/subscribe")
    Observable<Response<Void>> unsubscribeHao(@Path("id") int id);

    /**
     * Hits the same endpoint as getHaos; the two differ only in what the caller puts in the map.
     */
    @GET(PATH_PREFIX + "app/haos")
    Observable<HaoListBean> searchHaos(@QueryMap Map<String, Object> queryMap);


    @GET(PATH_PREFIX + "app/haos/recommends")
    Observable<List<HaoItem>> getRecommendHaos();

    @GET(PATH_PREFIX + "app/matrices")
    Observable<List<HaoItem>> getMatrices();

    @GET(PATH_PREFIX + "app/slides")
    Observable<List<SlideItem>> getSlides();


    @GET(PATH_PREFIX + "app/matrices/classifystyle")
    Observable<List<ClassifystyleItem>> getClassifyStyles();//分类

    @GET(PATH_PREFIX + "app/app_configs")
    Observable<PageConfig> getAppConfig();

    /**
     * For example getTagHaos(5, 2, 20) requests haoapi/app/tags/5/haos?page=2&rows=20.
     */
    @GET(PATH_PREFIX + "app/tags/{id}/haos")
    Observable<HaoListBean> getTagHaos(@Path("id") int id, @Query("page") int page, @Query("rows") int rows);

    @GET(PATH_PREFIX + "app/subject_articles/{id}/articles")
    Observable<SubjectArticleBean> getSubjectArticles(@Path("id") int id, @QueryMap Map<String,Object> queryMap);

    @GET(PATH_PREFIX + "app/subject_articles/{id}/category_articles")
    Observable<SubjectArticleBean> getSubjectCategoryArticles(@Path("id") int id, @Query("rows") int rows);

    /**
     * The id fills the path and the other three arguments become query parameters; a null
     * deviceIdentity is left out of the URL.
     */
    @GET(PATH_PREFIX + "app/articles/{id}")
    Observable<ArticleDetail> getArticleDetail(@Path("id") int id, @Query("columnId") int columnId, @Query("haoId") int haoId,@Query("deviceIdentity") String deviceIdentity);

    /**
     * Shares its path with sendCollect, which sends the column as a query parameter instead of a
     * body and expects a CollectBean reply.
     */
    @POST(PATH_PREFIX + "app/articles/{id}/collect")
    Observable<Response<Void>> collectArticle(@Path("id") int id, @Body RequestBody body);

    @DELETE(PATH_PREFIX + "app/articles/{id}/collect")
    Observable<Response<Void>> uncollectArticle(@Path("id") int id);

    @GET(PATH_PREFIX + "app/articles/{id}/comments")
    Observable<CommentsBean> getArticleComments(@Path("id") int id, @QueryMap Map<String,Object> queryMap);

    @POST(PATH_PREFIX + "app/articles/{id}/comments")
    Observable<Response<Void>> publishComment(@Path("id") int id, @Body RequestBody body);

    /**
     * Both path segments come from arguments: replying to comment 8 on article 3 posts to
     * haoapi/app/articles/3/comments/8.
     */
    @POST(PATH_PREFIX + "app/articles/{id}/comments/{commentId}")
    Observable<Response<Void>> replyComment(@Path("id") int id, @Path("commentId") int commentId, @Body RequestBody body);

    @POST(PATH_PREFIX + "app/hao_applies")
    Observable<Response<Void>> applyHao(@Body RequestBody body);

    @GET(PATH_PREFIX + "app/hao_applies")
    Observable<AppliesRecordBean> getHaoApplies(@Query("page") int page, @Query("rows") int rows);

    @GET(PATH_PREFIX + "app/hao_applies/{id}")
    Observable<AppliesRecordDetailBean> getHaoApply(@Path("id") int id);

    @POST(PATH_PREFIX + "app/comments/{id}/like")
    Observable<Response<Void>> likeComment(@Path("id") int id);

    @DELETE(PATH_PREFIX + "app/comments/{id}/like")
    Observable<Response<Void>> unlikeComment(@Path("id") int id);

    @GET(PATH_PREFIX + "app/members/hao_subscribes")
    Observable<HaoListBean> getSubscribedHaos(@Query("page") int page, @Query("rows") int rows);

    @GET(PATH_PREFIX + "app/members/collects")
    Observable<CollectBean> getCollects(@Query("page") int page, @Query("rows") int rows);

    @GET(PATH_PREFIX + "app/articles/newest")
    Observable<ArticleLists> getNewestArticles(@QueryMap Map<String,Object> queryMap);

    @GET(PATH_PREFIX + "app/articles")
    Observable<ArticleLists> getArticles(@QueryMap Map<String,Object> queryMap);

    @POST(PATH_PREFIX + "app/haos/check")
    Observable<Response<Void>> checkHao(@Body RequestBody body);

    /**
     * Reads statistics with a POST that carries a body; fetchArticleStats reads the same path with
     * a bodyless GET.
     */
    @POST(PATH_PREFIX + "app/articles/{id}/statistics")
    Observable<StatisticsBean> getArticleStatistics(@Path("id") int id, @Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = PATH_PREFIX + "app/article_like_records/{id}")
    Observable<Response<Void>> deleteArticleLikeRecord(@Path("id") long id, @Body RequestBody body);

    /**
     * An absolute URL, so Retrofit ignores the base URL and path prefix for this call, while the
     * client's interceptors still apply to it.
     */
    @GET("https://tts.newsportal.example/ashx/BaiduTttsToken.ashx")
    Observable<BaiDuYuYinBean> getBaiduTtsToken();

    /**
     * A null keyword is omitted from the query, leaving only parentId.
     */
    @GET(PATH_PREFIX + "app/departments/tree")
    Observable<List<OrganizationItem>> getDepartmentTree(@Query("parentId") int parentId, @Query("keyword") String keyword);

    @GET(PATH_PREFIX + "resources/upload_config/{type}")
    Observable<UploadConfig> getUploadConfig(@Path("type") String type);

    @Multipart
    @POST(PATH_PREFIX + "resources/{type}")
    Observable<UploadResultBean> uploadResource(@Path("type") String type, @Part MultipartBody.Part file);

    @GET(PATH_PREFIX + "app/departments/{id}/haos")
    Observable<HaoListBean> fetchHaoListInDepartment(@Path("id") int departmentId, @Query("rows") int rows);

    @POST(PATH_PREFIX + "app/departments")
    Observable<Response<Void>> postOrganization(@Body RequestBody body);

    @GET(PATH_PREFIX + "app/haos/{id}/articles/latest")
    Observable<ArticleLists> fetchLatestHao(@Path("id") int id);

    @GET(PATH_PREFIX + "app/columns/{id}/tags")
    Observable<List<String>> fetchArticleTags(@Path("id") int columnId);

    @GET(PATH_PREFIX + "app/articles/{id}/statistics")
    Observable<StatisticsBean> fetchArticleStats(@Path("id") int id);

    /**
     * Same path as getArticleDetail but sends none of its query parameters.
     */
    @GET(PATH_PREFIX + "app/articles/{id}")
    Observable<ArticleDetail> fetchArticle(@Path("id") int id);

    @POST(PATH_PREFIX + "app/articles/{id}/collect")
    Observable<CollectBean> sendCollect(@Query("columnId") int columnId, @Path("id") int id);
}
