/*
 * Declares the circle backend's endpoints under qzapi/app as RxJava Observables for Retrofit to
 * implement. Paged lists take page and rows query parameters and arrive wrapped in ListBean, while
 * single objects arrive as their own beans. Nullable query parameters such as topicId, options and
 * keyword are left out of the URL when null, since Retrofit skips null query values. Most state
 * changes come in pairs on one path: POST sets the like, follow, block or shield, and DELETE
 * clears it.
 */
package com.raltetix.qcquan.api

import com.raltetix.qcquan.request.bean.ActivityDetailBean
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.HomeSlideItem
import com.raltetix.qcquan.request.bean.InteractItem
import com.raltetix.qcquan.request.bean.MemberInfoBean
import com.raltetix.qcquan.request.bean.MomentCommentItem
import com.raltetix.qcquan.request.bean.MomentDetailBean
import com.raltetix.qcquan.request.bean.MomentItem
import com.raltetix.qcquan.request.bean.RemindCountBean
import com.raltetix.qcquan.request.bean.RemindItem
import com.raltetix.qcquan.request.bean.SearchBean
import com.raltetix.qcquan.request.bean.TopicDetailBean
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.qcquan.request.bean.TopicRankItem
import com.raltetix.request.bean.ListBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The circle's (圈子) Retrofit service under qzapi/: home, moments and their comments and likes,
 * topics, activities, members and reminds.
 */
interface ApiService {

    /** 首页轮播 */
    @GET("qzapi/app/slides")
    fun getHomeSlideList(@Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<HomeSlideItem>>

    /** 首页圈子动态 */
    @GET("qzapi/app/moments/home")
    fun getHomeMomentList(@Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<MomentItem>>

    /** 动态列表（按话题、类别或会员） */
    @GET("qzapi/app/moments")
    fun getMomentList(
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("topicId") topicId: Int?,
        @Query("options") options: Int?,
        @Query("memberId") memberId: Int
    ): Observable<ListBean<MomentItem>>

    /** 屏蔽的动态 */
    @GET("qzapi/app/moments/shields")
    fun momentList(@Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<MomentItem>>

    /** 发布动态 */
    @POST("qzapi/app/moments")
    fun postPublish(@Body body: RequestBody): Observable<Response<Void?>?>

    /**
     * Reads one moment by id into MomentDetailBean; deleteMoment uses the same path, and only the
     * HTTP verb tells reading from deleting.
     */
    @GET("qzapi/app/moments/{id}")
    fun momentDetail(@Path("id") id: Int): Observable<MomentDetailBean>

    /**
     * With Observable<Response<Void>>, a non-2xx status is emitted as a normal item rather than an
     * error, so callers must check the Response themselves; only network failures reach onError.
     */
    @DELETE("qzapi/app/moments/{id}")
    fun deleteMoment(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * Like and unlike share this path, so the verb alone decides whether the like is added or
     * removed.
     */
    @POST("qzapi/app/moments/{id}/like")
    fun likeMoment(@Path("id") id: Int): Observable<Response<Void>>

    @DELETE("qzapi/app/moments/{id}/like")
    fun unlikeMoment(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * Following a moment is keyed by moment id and is separate from following a member, which uses
     * the members path below.
     */
    @POST("qzapi/app/moments/{id}/follow")
    fun followMoment(@Path("id") id: Int): Observable<Response<Void>>

    @DELETE("qzapi/app/moments/{id}/follow")
    fun unfollowMoment(@Path("id") id: Int): Observable<Response<Void>>

    /** 拉黑动态的发布者（MomentDetailActivity 传入会员 id） */
    @POST("qzapi/app/members/{id}/block")
    fun reportMoment(@Path("id") id: Int): Observable<Response<Void>>

    /** 屏蔽动态 */
    @POST("qzapi/app/moments/{id}/shield")
    fun hide(@Path("id") id: Int): Observable<Response<Void>>

    /** 评论列表 */
    @GET("qzapi/app/moments/{id}/comments")
    fun commentList(@Path("id") momentId: Int, @Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<MomentCommentItem>>

    /** 评论或回复评论（body: content，回复时加 replyCommentId） */
    @POST("qzapi/app/moments/{id}/comments")
    fun commentMoment(@Path("id") momentId: Int, @Body body: RequestBody): Observable<Response<Void>>

    /**
     * Needs both ids: the moment in the first path segment and the comment in the second.
     */
    @DELETE("qzapi/app/moments/{id}/comments/{commentId}")
    fun deleteMomentComment(@Path("id") momentId: Int, @Path("commentId") commentId: Int): Observable<Response<Void>>

    /** 话题列表 */
    @GET("qzapi/app/topics")
    fun topicList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("keyword") keyword: String?
    ): Observable<ListBean<TopicItem>>

    /**
     * One topic by id; its contributor ranking comes from getTopicRanks, which pages by page
     * alone, with no rows, and returns a bare ArrayList instead of a ListBean.
     */
    @GET("qzapi/app/topics/{id}")
    fun getTopicDetail(@Path("id") id: Int): Observable<TopicDetailBean>

    /** 话题贡献排行 */
    @GET("qzapi/app/topics/{id}/ranks")
    fun getTopicRanks(@Path("id") id: Int, @Query("page") page: Int): Observable<ArrayList<TopicRankItem>>

    /** 活动列表 */
    @GET("qzapi/app/activities")
    fun activityList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("keyword") keyword: String?
    ): Observable<ListBean<ActivityItem>>

    /**
     * One activity by id; attend and sign act on the same id with POST only, so this interface
     * offers no call that withdraws either.
     */
    @GET("qzapi/app/activities/{id}")
    fun activityDetail(@Path("id") id: Int): Observable<ActivityDetailBean>

    /** 报名活动 */
    @POST("qzapi/app/activities/{id}/attend")
    fun attend(@Path("id") id: Int): Observable<Response<Void>>

    /** 活动签到 */
    @POST("qzapi/app/activities/{id}/sign")
    fun sign(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * Profile by member id; fans, follows, follow and block below take the same member id in the
     * path.
     */
    @GET("qzapi/app/members/{id}")
    fun getMemberInfo(@Path("id") id: Int): Observable<MemberInfoBean>

    /** 我的互动（赞和评论）；InteractListFragment 传入页码 */
    @GET("qzapi/app/members/interacts")
    fun getInteractList(@Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<InteractItem>>

    /**
     * Fans of the given member, paged; ContactItem is the shared row type for fans, follows,
     * blacklist, recommendations and contacts.
     */
    @GET("qzapi/app/members/{id}/fans")
    fun getFanList(@Path("id") id: Int, @Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<ContactItem>>

    @GET("qzapi/app/members/{id}/follows")
    fun getFollowList(@Path("id") id: Int, @Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<ContactItem>>

    /**
     * Follows a member by member id; unfollow below is the DELETE on the same path.
     */
    @POST("qzapi/app/members/{id}/follow")
    fun follow(@Path("id") id: Int): Observable<Response<Void>>

    @DELETE("qzapi/app/members/{id}/follow")
    fun unfollow(@Path("id") id: Int): Observable<Response<Void>>

    /** 移出黑名单（BlackListActivity 经 CommonViewModel.followUser 传入会员 id） */
    @DELETE("qzapi/app/members/{id}/block")
    fun followUser(@Path("id") id: Int): Observable<Response<Void>>

    /** 取消屏蔽动态（ShieldMomentActivity 经 CommonViewModel.unfollowUser 传入动态 id） */
    @DELETE("qzapi/app/moments/{id}/shield")
    fun unfollowUser(@Path("id") id: Int): Observable<Response<Void>>

    /** 拉黑会员 */
    @POST("qzapi/app/members/{id}/block")
    fun block(@Path("id") memberId: Int): Observable<Response<Void>>

    /** 黑名单 */
    @GET("qzapi/app/members/blocks")
    fun memberList(@Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<ContactItem>>

    /** 推荐会员 */
    @GET("qzapi/app/members/recommends")
    fun fanList(@Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<ContactItem>>

    /** 我关注的人（@ 好友） */
    @GET("qzapi/app/members/contacts")
    fun contactListPage(@Query("page") page: Int, @Query("rows") rows: Int, @Query("keyword") keyword: String?): Observable<ListBean<ContactItem>>

    /** 一个分组里我关注的人 */
    @GET("qzapi/app/members/contacts")
    fun contactList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("keyword") keyword: String?
    ): Observable<ListBean<ContactItem>>

    /**
     * Takes no parameters and returns all counts in one RemindCountBean.
     */
    @GET("qzapi/app/reminds/count")
    fun getRemindCount(): Observable<RemindCountBean>

    /**
     * Paged like the other lists; type is non-null, so it is always sent as a filter.
     */
    @GET("qzapi/app/reminds")
    fun getRemindList(@Query("type") type: Int, @Query("page") page: Int, @Query("rows") rows: Int): Observable<ListBean<RemindItem>>

    /** 搜索会员、话题和活动 */
    @GET("qzapi/app/search")
    fun search(@Query("keyword") keyword: String, @Query("rows") rows: Int): Observable<SearchBean>
}
