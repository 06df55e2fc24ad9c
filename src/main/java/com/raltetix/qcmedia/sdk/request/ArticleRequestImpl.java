/*
 * Implements ArticleApi by turning each call into one request on RetrofitClient's shared HaoApi
 * service, covering comments, collections, article lists and details, statistics and slides. Every
 * method subscribes on RxJava's io scheduler and observes on the Android main thread. The network
 * work therefore runs in the background, while the caller's ApiCallback fires on the UI thread
 * through BaseObserver. Arguments reach the service in one of three ways: directly, as an options
 * map with page and rows keys, or as a JSON body built with org.json and sent as UTF-8
 * application/json. The class keeps no state and does not hold the Disposable of any subscription,
 * so calls are independent of one another.
 */
package com.raltetix.qcmedia.sdk.request;

import com.raltetix.core.app.BaseApplication;
import com.raltetix.core.commonutils.DeviceUtils;
import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.sdk.bean.ArticleLists;
import com.raltetix.qcmedia.sdk.bean.BaiDuYuYinBean;
import com.raltetix.qcmedia.sdk.bean.CollectBean;
import com.raltetix.qcmedia.sdk.bean.CommentsBean;
import com.raltetix.qcmedia.sdk.bean.SlideItem;
import com.raltetix.qcmedia.sdk.bean.StatisticsBean;
import com.raltetix.qcmedia.sdk.bean.SubjectArticleBean;
import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;

import com.raltetix.qcmedia.sdk.api.ArticleApi;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleRequestImpl implements ArticleApi {
    /**
     * Page arguments are renamed for the service: index becomes page and pageSize becomes rows,
     * beside columnId and haoId in the same map, while commentId is passed on its own. For
     * example, index 2, pageSize 20, columnId 5 and haoId 9 yield {columnId=5, haoId=9, page=2,
     * rows=20}.
     */
    @Override
    public void getComments(int commentId, int index, int pageSize, int columnId, int haoId, ApiCallback<CommentsBean> callback) {
        Map<String, Object> options = new HashMap<>();
        options.put("columnId", columnId);
        options.put("haoId", haoId);
        options.put("page", index);
        options.put("rows", pageSize);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets callbacks update views directly; every method in this class repeats this pair, so a
        // new method should too.
        RetrofitClient.getInstance().getHaoApi().getArticleComments(commentId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void removeCollect(int articleId, int columnId, int haoId, ApiCallback callback) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("columnId", columnId);
            jsonObject.put("haoId", haoId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().uncollectArticle(articleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException is reported with code -1 and a data-error message, the same code
            // BaseObserver uses for unclassified errors; a null callback is allowed.
            if (callback != null) {
                callback.onFailure(-1, "数据错误");
            }
        }
    }

    /**
     * Adds the device identity from DeviceUtils, read through BaseApplication.instance, as a
     * fourth argument; the ApiServiceImpl log tag is shared by several methods here and in
     * HaoRequestImpl.
     */
    @Override
    public void getDetail(int articleId, int accountId, int columnId, ApiCallback<ArticleDetail> callback) {
        LogWrapper.debug("ApiServiceImpl", "requestDetail.id=" + articleId);
        RetrofitClient.getInstance().getHaoApi().getArticleDetail(articleId, accountId, columnId, DeviceUtils.getDeviceId(BaseApplication.instance))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * callback is a raw ApiCallback, so the type handed to onSuccess is whatever fetchArticleTags
     * emits, unchecked at compile time; the same holds for each raw-callback method here.
     */
    @Override
    public void getArticleTags(int columnId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().fetchArticleTags(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void collectArticle(int columnId, int articleId, ApiCallback<CollectBean> callback) {
        RetrofitClient.getInstance().getHaoApi().sendCollect(columnId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void postComment(int articleId, String msg, int columnId, int haoId, ApiCallback callback) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            // Android's org.json removes a key when put is given null, so a null msg produces a
            // body without content rather than a content of null.
            jsonObject.put("content", msg);
            jsonObject.put("columnId", columnId);
            jsonObject.put("haoId", haoId);
            // RequestBody.create takes the charset from the media type, so non-ASCII comment text
            // is encoded as UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().publishComment(articleId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same content, columnId and haoId body as postComment, but to replyComment, with
     * both extra and commentId as arguments.
     */
    @Override
    public void postReply(int extra, int commentId, String msg, int columnId, int haoId, ApiCallback callback) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("content", msg);
            jsonObject.put("columnId", columnId);
            jsonObject.put("haoId", haoId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().replyComment(extra, commentId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getArticleStats(int articleId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().fetchArticleStats(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));

    }

    /**
     * type is passed through as given, and recordView is this same request with type fixed at 2.
     * accountId goes as a separate argument, and the body carries columnId, haoId, type and
     * deviceIdentity.
     */
    @Override
    public void recordStatistics(int accountId, int type, int columnId, int haoId, ApiCallback<StatisticsBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("columnId", columnId);
            jsonObject.put("haoId", haoId);
            jsonObject.put("type", type);
            jsonObject.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().getArticleStatistics(accountId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
            // Same failure path as removeCollect: a JSON error becomes onFailure(-1, ...) before
            // any request is made.
            if (callback != null) {
                callback.onFailure(-1, "数据错误");
            }
        }
    }

    @Override
    public void recordView(int accountId, int columnId, int haoId, ApiCallback<StatisticsBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("columnId", columnId);
            jsonObject.put("haoId", haoId);
            // The literal 2 is the only difference from recordStatistics; both post to
            // getArticleStatistics.
            jsonObject.put("type", 2);
            jsonObject.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().getArticleStatistics(accountId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(-1, "数据错误");
            }
        }
    }

    @Override
    public void getVoiceConfig(ApiCallback<BaiDuYuYinBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getBaiduTtsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));

    }

    /**
     * articleId is a long here, unlike the int ids elsewhere in this class; the body holds only
     * deviceIdentity and is posted to deleteArticleLikeRecord.
     */
    @Override
    public void updateDevice(long articleId, ApiCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().deleteArticleLikeRecord(articleId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(-1, "数据错误");
            }
        }
    }


    @Override
    public void getSlides(ApiCallback<List<SlideItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getSlides()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * There is no column filter: only page and rows go in the map, so index 1 and pageSize 10 send
     * {page=1, rows=10} to getNewestArticles.
     */
    @Override
    public void getLatestArticles(int index, int pageSize, ApiCallback<ArticleLists> callback) {
        LogWrapper.debug("ApiServiceImpl", " page=" + index + " ,rows=" + pageSize);
        Map<String, Object> options = new HashMap<>();
        options.put("page", index);
        options.put("rows", pageSize);
        RetrofitClient.getInstance().getHaoApi().getNewestArticles(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getArticleById(int articleId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().fetchArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Shares the getArticles endpoint with getArticleList; the two differ only in isHot, true here
     * and false there, sent as a boolean in the options map.
     */
    @Override
    public void getHotArticleList(int columnId, int index, int pageSize, ApiCallback<ArticleLists> callback) {
        LogWrapper.debug("ApiServiceImpl", "getHotArticleList.columnId=" + columnId + " ,page=" + index + " ,rows=" + pageSize);
        Map<String, Object> options = new HashMap<>();

        options.put("columnId", columnId);
        options.put("isHot", true);
        options.put("page", index);
        options.put("rows", pageSize);
        RetrofitClient.getInstance().getHaoApi().getArticles(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * The non-hot counterpart of getHotArticleList; its parameters are named page and rows here
     * but map to the same keys.
     */
    @Override
    public void getArticleList(int columnId, int page, int rows, ApiCallback<ArticleLists> callback) {
        LogWrapper.debug("ApiServiceImpl", "getArticleList.columnId=" + columnId + " ,page=" + page + " ,rows=" + rows);

        Map<String, Object> options = new HashMap<>();
        options.put("columnId", columnId);
        options.put("isHot", false);
        options.put("page", page);
        options.put("rows", rows);
        RetrofitClient.getInstance().getHaoApi().getArticles(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }


    /**
     * Sends only subjectId and page, with no rows; getSubjectArticlesByCategory adds categoryId
     * and rows through an options map and calls getSubjectArticles instead of
     * getSubjectCategoryArticles.
     */
    @Override
    public void getSubjectArticles(int subjectId, int page, ApiCallback<SubjectArticleBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getSubjectCategoryArticles(subjectId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getSubjectArticlesByCategory(int subjectId, int categoryId, int page, int rows, ApiCallback<SubjectArticleBean> callback) {
        Map<String, Object> options = new HashMap<>();
        options.put("categoryId", categoryId);
        options.put("page", page);
        options.put("rows", rows);
        RetrofitClient.getInstance().getHaoApi().getSubjectArticles(subjectId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Unlike the list methods above, page and rows are passed as separate arguments rather than in
     * an options map.
     */
    @Override
    public void getCollectList(int page, int rows, ApiCallback<CollectBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getCollects(page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * likeComment and unlikeComment form a pair addressed only by commentId; neither sends a body.
     */
    @Override
    public void likeComment(int commentId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().likeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void unlikeComment(int commentId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().unlikeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }
}
