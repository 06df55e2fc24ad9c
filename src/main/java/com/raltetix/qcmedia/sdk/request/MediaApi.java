/*
 * Retrofit declaration of one GET endpoint, returned as an RxJava Observable.
 */
package com.raltetix.qcmedia.sdk.request;

import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.request.bean.ListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The media accounts' article search, created through the app's request layer (ApiManager).
 */
public interface MediaApi {

    /**
     * Asks for one page of rows articles matching keyword; Retrofit drops a null keyword from the
     * query.
     */
    @GET(HaoApi.PATH_PREFIX + "app/articles/search")
    Observable<ListBean<ArticleItem>> search(@Query("page") int page, @Query("rows") int rows, @Query("keyword") String keyword);
}
