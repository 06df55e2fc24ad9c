/*
 * Declares the endpoints that the micro-video screens call through Retrofit with RxJava
 * Observables. Read calls return parsed beans or lists. Most state-changing calls return
 * Response<Void>, so callers get the HTTP status without a body to parse. Paged calls take a page
 * and a row count as query parameters, and request bodies are passed in as prebuilt RequestBody
 * objects.
 */
package com.raltetix.micro.video.api

import com.raltetix.micro.video.request.bean.MemberVerifyBean
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.request.bean.MicroVideoHomeTagItem
import com.raltetix.micro.video.request.bean.MyInterestItem
import com.raltetix.micro.video.request.bean.NotificationItem
import com.raltetix.micro.video.request.bean.PersonalInfoBean
import com.raltetix.request.bean.CommentBean
import com.raltetix.request.bean.StatisticsBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The micro-video (微视频) Retrofit service under haoapi/app/micro_videos: tags, lists, detail,
 * likes, comments, subscriptions, notifications, identity check and upload.
 */
interface VideoApi {

    /** 首页标签 */
    @GET("haoapi/app/micro_videos/tags")
    fun getTags(): Observable<List<MicroVideoHomeTagItem>>

    /** 一个标签（类型）或会员下的视频，size 为页码 */
    @GET("haoapi/app/micro_videos/position")
    fun getVideoPage(@Query("type") type: Int, @Query("size") size: Int, @Query("rows") rows: Int): Observable<List<MicroVideoDetailBean>>

    /** 视频列表：every caller passes the tag type (1-3) or member id first and the page number second */
    @GET("haoapi/app/micro_videos")
    fun getVideos(@Query("type") page: Int, @Query("page") num: Int, @Query("rows") timespan: Int): Observable<List<MicroVideoDetailBean>>

    /**
     * Fetches one video by id as the same MicroVideoDetailBean type that the list calls return.
     */
    @GET("haoapi/app/micro_videos/{id}")
    fun getVideoDetail(@Path("id") id: Int): Observable<MicroVideoDetailBean>

    /**
     * Deletes a video. The Response wrapper lets callers check the status code even though the
     * body is empty.
     */
    @DELETE("haoapi/app/micro_videos/{id}")
    fun delete(@Path("id") id: Int): Observable<Response<Void?>?>

    /** 设为不公开 */
    @PUT("haoapi/app/micro_videos/{id}/hide")
    fun hide(@Path("id") id: Int): Observable<Response<Void?>?>

    /** 设为公开 */
    @PUT("haoapi/app/micro_videos/{id}/publish")
    fun publish(@Path("id") id: Int): Observable<Response<Void?>?>

    /**
     * Likes a video. This overload differs from the comment like below by its body parameter, and
     * it returns the updated StatisticsBean, which may be null.
     */
    @POST("haoapi/app/micro_videos/{id}/like")
    fun like(@Path("id") id: Int, @Body body: RequestBody): Observable<StatisticsBean?>

    /**
     * Removes a video like, using the same path as like(id, body) with DELETE.
     */
    @DELETE("haoapi/app/micro_videos/{id}/like")
    fun cancelLike(@Path("id") id: Int): Observable<Response<Void?>?>

    /** 播放统计 */
    @POST("haoapi/app/micro_videos/{id}/statistics")
    fun postStatistics(@Path("id") id: Int, @Body body: RequestBody): Observable<StatisticsBean>

    /** 评论列表: a micro video's comments are the comments of the CMS article of the same id, where the comment screen posts, likes and replies (ApiService) */
    @GET("cmsapi/app/articles/{id}/comments")
    fun getComments(@Path("id") articleId: Int, @Query("page") page: Int, @Query("rows") pageSize: Int): Observable<CommentBean>

    /** 回复评论: the reply list passes the video's id first (Retrofit takes no @Path after a @Query) */
    @POST("haoapi/app/micro_videos/{id}/comments/{commentId}/replies")
    fun reply(@Path("id") videoId: Int, @Path("commentId") commentId: Int, @Body body: RequestBody): Observable<Response<Void>?>

    /** 评论点赞 */
    @POST("haoapi/app/micro_videos/comments/{id}/like")
    fun like(@Path("id") id: Int): Observable<Response<Void>?>

    /**
     * Removes a comment like, using the same path as like(id) with DELETE.
     */
    @DELETE("haoapi/app/micro_videos/comments/{id}/like")
    fun unlike(@Path("id") id: Int): Observable<Response<Void>?>

    /** 关注作者（body: type） */
    @POST("haoapi/app/micro_videos/subscribes/{id}")
    fun subscribe(@Path("id") id: Int, @Body body: RequestBody): Observable<Response<Void>>

    @HTTP(method = "DELETE", path = "haoapi/app/micro_videos/subscribes/{id}", hasBody = true)
    fun unsubscribe(@Path("id") id: Int, @Body body: RequestBody): Observable<Response<Void>>

    /** 我的关注 */
    @GET("haoapi/app/micro_videos/subscribes")
    fun getInterests(@Query("page") page: Int, @Query("rows") rows: Int): Observable<List<MyInterestItem>>

    /**
     * Member profile for the personal home page, including the subscription state and share fields
     * read there.
     */
    @GET("haoapi/app/micro_videos/members/{id}")
    fun getPersonalInfo(@Path("id") id: Int): Observable<PersonalInfoBean>

    /**
     * Paged notification list, with page and rows as in getInterests.
     */
    @GET("haoapi/app/micro_videos/notifications")
    fun getNotifications(@Query("page") page: Int, @Query("rows") rows: Int): Observable<List<NotificationItem>>

    /**
     * Marks every notification read in one call, with no id and no body.
     */
    @PUT("haoapi/app/micro_videos/notifications/read")
    fun markAllRead(): Observable<Response<Void>>

    /** 实名认证状态 */
    @GET("haoapi/app/micro_videos/member_verify")
    fun getMemberVerify(): Observable<MemberVerifyBean>

    /**
     * Sends the identity form as one caller-built body. The reply carries only the status.
     */
    @POST("haoapi/app/micro_videos/member_verify")
    fun submitIdentityAuthentication(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * Publishes a video from a single caller-built body. The reply has no body, only the status.
     */
    @POST("haoapi/app/micro_videos")
    fun uploadMicroVideo(@Body body: RequestBody): Observable<Response<Void>>
}
