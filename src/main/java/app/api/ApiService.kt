/*
 * Declares the app's HTTP API as a Retrofit interface, so Retrofit generates the implementation
 * and each method becomes one request. Relative paths under the cmsapi, wlwzapi and haoapi
 * prefixes resolve against the base URL set when the Retrofit instance is built. getBaiduTtsToken
 * uses an absolute URL, which replaces that base for that call alone. Most methods return an
 * RxJava Observable, so their request runs only when the Observable is subscribed and needs an
 * RxJava call adapter. getCaptcha and refreshToken return a plain Call instead, so the caller can
 * execute them directly.
 */
package app.api;

import com.raltetix.core.bean.ConfigBean;
import com.raltetix.core.bean.TenementConfig;
import com.raltetix.core.bean.TokenBean;
import com.raltetix.core.bean.UserInfoBean;
import com.raltetix.core.bean.WeatherBean;
import com.raltetix.request.bean.ApkInfoBean;
import com.raltetix.request.bean.AppNavigatorsItem;
import com.raltetix.request.bean.ArticleDetail;
import com.raltetix.request.bean.ArticleItem;
import com.raltetix.request.bean.ArticleSearchBean;
import com.raltetix.request.bean.AssistantTypeBean;
import com.raltetix.request.bean.BaiDuYuYinBean;
import com.raltetix.request.bean.CategoryBean;
import com.raltetix.request.bean.CollectBean;
import com.raltetix.request.bean.ColumnBean;
import com.raltetix.request.bean.CommentBean;
import com.raltetix.request.bean.CommodityDetailBean;
import com.raltetix.request.bean.DemeanorListBean;
import com.raltetix.request.bean.DoubleColumnBean;
import com.raltetix.request.bean.ElegantColumnBean;
import com.raltetix.request.bean.FlyCardBannerItem;
import com.raltetix.request.bean.FlyCardItem;
import com.raltetix.request.bean.HotSearchItem;
import com.raltetix.request.bean.InviteBean;
import com.raltetix.request.bean.JournalistDetailBean;
import com.raltetix.request.bean.JournalistHelpItem;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.bean.LiveCommentBean;
import com.raltetix.request.bean.LiveSnippetsBean;
import com.raltetix.request.bean.MineSettingBean;
import com.raltetix.request.bean.MyCommentBean;
import com.raltetix.request.bean.NewsListItem;
import com.raltetix.request.bean.OrderDetailBean;
import com.raltetix.request.bean.OrderItem;
import com.raltetix.request.bean.PictureSetItem;
import com.raltetix.request.bean.PointBean;
import com.raltetix.request.bean.PointConfig;
import com.raltetix.request.bean.PointMallBean;
import com.raltetix.request.bean.PointRankItem;
import com.raltetix.request.bean.PopupAdBean;
import com.raltetix.request.bean.QuestionAndAnswerItem;
import com.raltetix.request.bean.RelatedArticlesBean;
import com.raltetix.request.bean.RelevantNewsBean;
import com.raltetix.request.bean.ServeSettingBean;
import com.raltetix.request.bean.ShippingAddressItem;
import com.raltetix.request.bean.ShortVideoBean;
import com.raltetix.request.bean.ShortVideoItem;
import com.raltetix.request.bean.StatisticsBean;
import com.raltetix.request.bean.SubjectArticleBean;
import com.raltetix.request.bean.TVChannelItem;
import com.raltetix.request.bean.TVRadioChannelDetailItem;
import com.raltetix.request.bean.TVRadioColumnBean;
import com.raltetix.request.bean.TVRadioColumnDetailBean;
import com.raltetix.request.bean.TimeLineDetail;
import com.raltetix.request.bean.UploadBean;
import com.raltetix.request.bean.UploadConfig;
import com.raltetix.request.bean.VerificationBean;
import com.raltetix.request.bean.VerificationDetailBean;
import com.raltetix.request.bean.WZCommentBean;
import com.raltetix.request.bean.WZDepartmentItem;
import com.raltetix.request.bean.WZDetailBean;
import com.raltetix.request.bean.WZHomeColumnItem;
import com.raltetix.request.bean.WZHomeConifgBean;
import com.raltetix.request.bean.WZHotItem;
import com.raltetix.request.bean.WZListBean;
import com.raltetix.request.bean.WZRankDetailBean;
import com.raltetix.request.bean.WZRankItem;
import com.raltetix.request.bean.WebUrlBean;

import io.reactivex.Observable;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import annotations.Cache;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

interface ApiService {

    /**
     * App版本更新
     */
    @GET("cmsapi/app/version")
    fun getApkVersion(@Query("type") type: Int): Observable<ApkInfoBean>

    /**
     * 获取验证码
     */
    @GET("cmsapi/captchas/{key}")
    fun getCaptcha(@Path("key") type: String): Call<ResponseBody>

    /**
     * 发送短信
     */
    @POST("cmsapi/sms")
    fun sendSms(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 向新手机号发送短信
     */
    @GET("cmsapi/sms/newphone")
    fun getNewPhoneSms(@Query("mobilePhone") phone: String): Observable<Response<Void>>

    /**
     * 用户注册
     */
    @POST("cmsapi/app/members")
    fun register(@Body body: RequestBody): Observable<TokenBean>

    /**
     * 密码登录
     */
    @POST("cmsapi/app/auth")
    fun login(@Body body: RequestBody): Observable<TokenBean>

    /**
     * 验证码登录
     */
    @POST("cmsapi/app/members/captcha_auth")
    fun loginByCaptcha(@Body body: RequestBody): Observable<TokenBean>

    /**
     * 更新Token
     */
    @POST("cmsapi/app/auth/refresh")
    fun refreshToken(@Body body: RequestBody): Call<TokenBean>

    /**
     * 第三方注册用户
     */
    @POST("cmsapi/app/members/third_register")
    fun registerThirdParty(@Body body: RequestBody): Observable<TokenBean>

    /**
     * 第三方登录
     */
    @POST("cmsapi/app/auth/thirdparty")
    fun loginThirdParty(@Body body: RequestBody): Observable<TokenBean>

    /**
     * 绑定第三方平台
     */
    @PUT("cmsapi/app/members/bind_thirdparty")
    fun bindThirdParty(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 解绑第三方平台
     */
    @PUT("cmsapi/app/members/unbind_thirdparty")
    fun unbindThirdParty(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 修改密码
     */
    @PUT("cmsapi/app/members/password")
    fun changePassword(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 重置密码
     */
    @PUT("cmsapi/app/members/forget_password")
    fun resetPassword(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 退出login
     */
    @DELETE("cmsapi/app/members/logout")
    fun logout(): Observable<Response<Void>>

    /**
     * 修改手机号
     */
    @PUT("cmsapi/app/members/mobilephone")
    fun changeMobilePhone(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取用户信息
     */
    @GET("cmsapi/app/members")
    fun getMemberInfo(): Observable<UserInfoBean>

    /**
     * 修改用户信息
     */
    @PUT("cmsapi/app/members")
    fun updateMember(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 根据ID获取栏目明细信息
     */
    @GET("cmsapi/app/pages/{id}")
    fun getCategoryPage(@Path("id") id: String, @Query("type") type: String): Observable<CategoryBean>

    /**
     * 获取栏目列表卡片
     */
    @GET("cmsapi/app/list/v2")
    @Cache
    fun getNewsList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<List<NewsListItem>>

    /**
     * 获取图集列表
     */
    @GET("cmsapi/app/list/v2/imagelist")
    fun getImageList(
        @Query("columnId") columnId: String,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<List<PictureSetItem>>

    /**
     * 获取子栏目
     */
    @GET("cmsapi/app/columns/index/v2")
    fun getColumnIndex(
        @Query("pageId") pageId: Int,
        @Query("areaCode") areaCode: String?,
        @Query("showColumnIds") showColumnIds: String?,
        @Query("deleteColumnIds") deleteColumnIds: String?,
        @Query("deleteLocalColumnIds") deleteLocalColumnIds: String?,
        @Query("timestamp") timestamp: Long
    ): Observable<ColumnBean>

    /**
     * 获取多栏栏目
     */
    @GET("cmsapi/app/pages/v2/multi_columns")
    fun getMultiColumns(
        @Query("id") id: String,
        @Query("type") type: String
    ): Observable<ColumnBean>

    /**
     * 获取双栏栏目
     */
    @GET("cmsapi/app/pages/v2/double_column")
    fun getDoubleColumn(
        @Query("type") type: String,
        @Query("id") id: String
    ): Observable<DoubleColumnBean>

    /**
     * 获取焦点图
     */
    @GET("cmsapi/app/pages/v2/flycard")
    fun getFlyCardBanners(
        @Query("type") type: String,
        @Query("id") id: String
    ): Observable<List<FlyCardBannerItem>>

    /**
     * 获取飞卡列表
     *
     * @param page 页码
     * @param rows 行数
     */
    @GET("cmsapi/app/articles/flycard")
    fun getFlyCards(
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("columnId") columnView: Int
    ): Observable<List<FlyCardItem>>

    /**
     * 获取专题详情
     */
    @GET("cmsapi/app/subjects/{id}")
    fun getSubjectArticles(
        @Path("id") id: Int,
        @QueryMap map: Map<String, Int>
    ): Observable<SubjectArticleBean>

    /**
     * 获取图文详情数据
     */
    @GET("cmsapi/app/articles/{id}")
    fun getArticleDetail(
        @Path("id") articleId: Int,
        @Query("deviceIdentity") deviceIdentity: String
    ): Observable<ArticleDetail>

    /**
     * 获取文章获取时间轴
     */
    @GET("cmsapi/app/timelines/{id}")
    fun getTimeLineDetail(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<TimeLineDetail>

    /**
     * 提交文章统计
     */
    @POST("cmsapi/app/articles/{id}/statistics")
    fun postArticleStatistics(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): Observable<StatisticsBean>

    /**
     * 获取评论列表
     */
    @GET("cmsapi/app/articles/{id}/comments")
    fun getComments(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<CommentBean>

    /**
     * 发送评论
     */
    @POST("cmsapi/app/articles/{id}/comments")
    fun postComment(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): Observable<Response<Void>>

    /**
     * 回复评论
     */
    @POST("cmsapi/app/articles/{id}/comments/{commentId}")
    fun postCommentReply(
        @Path("id") id: Int,
        @Path("commentId") commentId: Int,
        @Body body: RequestBody
    ): Observable<Response<Void>>

    /**
     * 评论点赞
     */
    @POST("cmsapi/app/comments/{id}/like")
    fun likeComment(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 取消评论点赞
     */
    @DELETE("cmsapi/app/comments/{id}/like")
    fun cancelCommentLike(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 获取相关好文
     */
    @GET("cmsapi/app/articles/{id}/related_articles")
    fun getRelatedArticles(@Path("id") id: Int): Observable<RelatedArticlesBean>

    /**
     * 获取领导人文章列表
     */
    @GET("cmsapi/app/leaders/{id}/articles")
    fun getLeaderArticles(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<RelevantNewsBean>

    /**
     * 添加收藏
     */
    @POST("cmsapi/app/articles/{id}/collect")
    fun addArticleCollect(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 取消收藏
     */
    @DELETE("cmsapi/app/articles/{id}/collect")
    fun cancelArticleCollect(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 获取小视频
     */
    @GET("cmsapi/app/short_videos")
    fun getShortVideos(
        @Query("page") page: Int,
        @Query("columnId") columnId: String
    ): Observable<ShortVideoBean>

    /**
     * 获取小视频详情
     */
    @GET("cmsapi/app/short_videos/{id}")
    fun getShortVideoDetail(@Path("id") id: Int): Observable<ShortVideoItem>

    /**
     * 获取指定小视频所在位置的列表
     */
    @GET("cmsapi/app/short_videos/position")
    fun getShortVideoPosition(
        @Query("id") id: Int,
        @Query("columnId") columnId: String
    ): Observable<ShortVideoBean>

    /**
     * 获取天气
     */
    @GET("cmsapi/app/weather")
    fun getWeather(@Query("cityKey") cityKey: Int): Observable<WeatherBean>

    /**
     * 添加小视频收藏
     */
    @POST("cmsapi/app/short_videos/{id}/collect")
    fun addShortVideoCollect(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 取消小视频收藏
     */
    @DELETE("cmsapi/app/short_videos/{id}/collect")
    fun cancelShortVideoCollect(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 添加邀请记录
     */
    @POST("cmsapi/app/invite_records")
    fun postInviteRecord(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 报告程序状态
     */
    @POST("cmsapi/app/app_active")
    fun reportAppActive(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 提交应用用户信息
     */
    @POST("cmsapi/app/appusers")
    fun registerAppUser(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取我的评论
     */
    @GET("cmsapi/app/members/my_comments")
    fun getMyComments(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<MyCommentBean>

    /**
     * 获取回复我的评论
     */
    @GET("cmsapi/app/members/reply_my_comments")
    fun getRepliesToMyComments(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<MyCommentBean>

    /**
     * 获取收藏列表
     */
    @GET("cmsapi/app/members/collects")
    fun getCollects(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<CollectBean>

    /**
     * 获取服务配置
     */
    @GET("cmsapi/app/pages/v2/service")
    fun getServiceConfig(
        @Query("type") type: String,
        @Query("id") id: String
    ): Observable<List<ServeSettingBean>>

    /**
     * 获取设置配置
     */
    @GET("cmsapi/app/pages/v2/mine")
    fun getMineSettings(): Observable<MineSettingBean>

    /**
     * 获取小视频收藏
     */
    @GET("cmsapi/app/members/short_videos_collects")
    fun getShortVideoCollects(@Query("page") page: Int): Observable<ShortVideoBean>

    /**
     * 获取插件地址
     */
    @GET("cmsapi/app/plugins/{id}")
    fun getWebUrl(@Path("id") id: String): Observable<WebUrlBean>

    /**
     * 提交意见反馈
     */
    @POST("cmsapi/app/feedbacks")
    fun submitFeedback(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取通知数量
     */
    @GET("haoapi/app/app_notifications/count")
    fun getNotificationCount(): Observable<Int>

    /**
     * 获取百度的语音合成token
     */
    @GET("https://tts.example/ashx/BaiduTttsToken.ashx")
    fun getBaiduTtsToken(): Observable<BaiDuYuYinBean>

    /**
     * 根据租户ID获取应用相关配置
     */
    @GET("cmsapi/app/appconfigs/v2")
    fun getAppConfig(
        @Query("tenementId") tenementId: Int
    ): Observable<ConfigBean>

    /**
     * 根据 id 获取租户配置
     */
    @GET("cmsapi/tenements/{id}")
    fun getTenementConfig(@Path("id") id: Int): Observable<TenementConfig>

    /**
     * 搜索接口
     */
    @GET("cmsapi/app/articles/search")
    fun searchArticles(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<ArticleSearchBean>

    /**
     * 获取热门搜索
     */
    @GET("cmsapi/app/hot_searches")
    fun getHotSearches(@Query("rows") rows: Int): Observable<List<HotSearchItem>>

    /**
     * 获取直播间聊天内容
     */
    @GET("cmsapi/app/articles/{id}/live_chats")
    fun getLiveChats(
        @Path("id") id: Int,
        @Query("lessThanLiveChatId") lessThanLiveChatId: Int,
        @Query("rows") rows: Int
    ): Observable<LiveCommentBean>

    /**
     * 发布消息
     */
    @POST("cmsapi/app/articles/{id}/live_chats")
    fun postLiveChat(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): Observable<Response<Void>>

    /**
     * 获取直播片段
     */
    @GET("cmsapi/app/articles/{id}/live_snippets")
    @Cache
    fun getLiveSnippets(
        @Path("id") id: Int,
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Observable<LiveSnippetsBean>

    /**
     * 获取积分配置
     */
    @GET("cmsapi/app/members/integral")
    fun getPointConfig(): Observable<PointConfig>

    /**
     * 获取我的积分
     */
    @GET("cmsapi/app/members/myintegral")
    fun getMyIntegral(): Observable<PointBean>

    /**
     * 获取积分商城商品列表
     */
    @GET("cmsapi/app/goods")
    fun getPointMall(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<PointMallBean>

    /**
     * 获取商品明细
     */
    @GET("cmsapi/app/goods/{id}")
    fun getCommodityDetail(@Path("id") id: Int): Observable<CommodityDetailBean>

    /**
     * 获取我的兑换记录
     */
    @GET("cmsapi/app/member_orders")
    fun getOrders(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<ListBean<OrderItem>>

    /**
     * 获取订单详情
     */
    @GET("cmsapi/app/member_orders/{id}")
    fun getOrderDetail(@Path("id") id: Int): Observable<OrderDetailBean>

    /**
     * 催单
     */
    @PUT("cmsapi/app/member_orders/{id}/urge")
    fun urgeOrder(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 创建订单
     */
    @POST("cmsapi/app/member_orders")
    fun createOrder(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 签到
     */
    @POST("cmsapi/app/members/signin")
    fun signIn(): Observable<StatisticsBean>

    /**
     * 获取领导人分组
     */
    @GET("cmsapi/app/leaders/org")
    fun getLeaderOrgs(): Observable<List<ElegantColumnBean>>

    /**
     * 获取领导人列表
     */
    @GET("cmsapi/app/leaders")
    fun getLeaders(@Query("orgId") orgId: Int): Observable<List<DemeanorListBean>>

    /**
     * 获取领导人详情
     */
    @GET("cmsapi/app/leaders/{id}")
    fun getLeaderDetail(@Path("id") id: Int): Observable<DemeanorListBean>

    /**
     * 获取用户协助类型
     */
    @GET("cmsapi/app/prove_types")
    fun getProveTypes(): Observable<List<AssistantTypeBean>>

    /**
     * 获取用户的协助列表
     */
    @GET("cmsapi/app/members/prove_assists")
    fun getProveAssists(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<List<QuestionAndAnswerItem>>

    /**
     * 提交协助
     */
    @POST("cmsapi/app/prove_assists")
    fun postProveAssist(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取直播电视的全部栏目
     */
    @GET("cmsapi/app/tv_radio_channels")
    fun getTvRadioChannels(@Query("type") type: Int): Observable<List<TVChannelItem>>

    /**
     * 获取直播列表节目
     */
    @GET("cmsapi/app/tv_radio_channels/{id}")
    fun getTvRadioChannelDetail(@Path("id") id: Int): Observable<List<TVRadioChannelDetailItem>>

    /**
     * 获取点播频道列表
     */
    @GET("cmsapi/app/tv_radio_choose_programs")
    fun getTvRadioPrograms(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<TVRadioColumnBean>

    /**
     * 获取点播节目列表
     */
    @GET("cmsapi/app/tv_radio_choose_programs/{id}")
    fun getTvRadioProgramDetail(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<TVRadioColumnDetailBean>

    /**
     * 电视台电台统计
     */
    @POST("cmsapi/app/tv_radio_channels/statistics")
    fun postTvRadioStatistics(@Body body: RequestBody): Observable<StatisticsBean>

    /**
     * 获取收货地址列表
     */
    @GET("cmsapi/app/member_address")
    fun getShippingAddresses(): Observable<List<ShippingAddressItem>>

    /**
     * 删除收货地址
     */
    @DELETE("cmsapi/app/member_address/{id}")
    fun deleteShippingAddress(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 添加收货地址
     */
    @POST("cmsapi/app/member_address")
    fun addShippingAddress(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 设置默认收货地址
     */
    @PUT("cmsapi/app/member_address/{id}/default")
    fun setDefaultShippingAddress(@Path("id") id: Int): Observable<Response<Void>>

    /**
     * 修改收货地址
     */
    @PUT("cmsapi/app/member_address/{id}")
    fun updateShippingAddress(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): Observable<Response<Void>>

    /**
     * 获取栏目列表信息
     */
    @GET("cmsapi/app/article_navigators")
    fun getArticleNavigators(@QueryMap map: Map<String, Int>): Observable<List<AppNavigatorsItem>>

    /**
     * 获取网络问政
     */
    @GET("wlwzapi/app/questions")
    @Cache
    fun getWZQuestions(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<WZListBean>

    /**
     * 获取网络问政部门
     */
    @GET("wlwzapi/app/departments")
    fun getWZDepartments(): Observable<List<WZDepartmentItem>>

    /**
     * 提交网络问政
     */
    @POST("wlwzapi/app/questions")
    fun postWZQuestion(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取网络问政评论
     */
    @GET("wlwzapi/app/comments")
    fun getWZComments(
        @Query("questionId") questionId: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<WZCommentBean>

    /**
     * 发表网络问政评论
     */
    @POST("wlwzapi/app/comments")
    fun postWZComment(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 发送邀请
     */
    @POST("cmsapi/app/members/invite")
    fun sendInvite(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取邀请信息
     */
    @GET("cmsapi/app/members/invite")
    fun getInviteInfo(): Observable<InviteBean>

    /**
     * 评价网络问政
     */
    @PUT("wlwzapi/app/questions/{id}/evaluate")
    fun evaluateWZQuestion(@Path("id") id: Int, @Body body: RequestBody): Observable<Response<Void>>

    /**
     * 获取网络问政配置
     */
    @GET("wlwzapi/app/config")
    fun getWZConfig(): Observable<WZHomeConifgBean>

    /**
     * 获取网络问政类型
     */
    @GET("wlwzapi/app/question_types")
    fun getWZQuestionTypes(): Observable<List<WZHomeColumnItem>>

    /**
     * 获取网络问政详情
     */
    @GET("wlwzapi/app/questions/{id}")
    fun getWZQuestionDetail(@Path("id") id: Int): Observable<WZDetailBean>

    /**
     * 获取网络问政热点
     */
    @GET("wlwzapi/app/question_hots")
    fun getWZHotQuestions(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<ListBean<WZHotItem>>

    /**
     * 获取网络问政排行榜
     */
    @GET("wlwzapi/app/rank")
    fun getWZRanks(
        @Query("type") type: Int,
        @Query("year") year: Int,
        @Query("month") month: Int
    ): Observable<List<WZRankItem>>

    /**
     * 获取网络问政排行榜详情
     */
    @GET("wlwzapi/app/rank/{id}")
    fun getWZRankDetail(
        @Path("id") id: Int,
        @Query("year") year: Int,
        @Query("month") month: Int
    ): Observable<WZRankDetailBean>

    /**
     * 获取求证首页
     */
    @GET("cmsapi/app/proves/index")
    fun getVerificationIndex(): Observable<VerificationBean>

    /**
     * 获取求证列表
     */
    @GET("cmsapi/app/proves")
    @Cache
    fun getVerifications(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<List<VerificationDetailBean>>

    /**
     * 获取求证详情
     */
    @GET("cmsapi/app/proves/{id}")
    fun getVerificationDetail(@Path("id") id: Int): Observable<VerificationDetailBean>

    /**
     * 获取记者帮助列表
     */
    @GET("cmsapi/app/proves/journalists")
    fun getJournalists(
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<List<JournalistHelpItem>>

    /**
     * 获取记者帮助详情
     */
    @GET("cmsapi/app/proves/{id}/journalist")
    fun getJournalistDetail(@Path("id") id: Int): Observable<JournalistDetailBean>

    /**
     * 获取记者帮助回复列表
     */
    @GET("cmsapi/app/proves/{id}/journalist_replies")
    fun getJournalistReplies(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<List<QuestionAndAnswerItem>>

    /**
     * 获取记者帮助文章列表
     */
    @GET("cmsapi/app/proves/{id}/journalist_articles")
    fun getJournalistArticles(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("rows") rows: Int
    ): Observable<List<ArticleItem>>

    /**
     * 获取记者帮助下拉列表
     */
    @GET("cmsapi/app/proves/journalists/dropdownlist")
    fun getJournalistDropdown(): Observable<List<ElegantColumnBean>>

    /**
     * 获取弹窗广告
     */
    @GET("cmsapi/app/popup_ads")
    fun getPopupAd(): Observable<PopupAdBean>

    /**
     * 获取积分排行
     */
    @GET("cmsapi/app/members/integral_ranking")
    fun getPointRanking(@Query("type") type: Int): Observable<List<PointRankItem>>

    /**
     * 上传文件
     */
    @Multipart
    @POST("cmsapi/resources/{type}")
    fun uploadResource(
        @Path("type") type: String,
        @Part file: MultipartBody.Part
    ): Observable<UploadBean>

    /**
     * 获取上传配置
     */
    @GET("cmsapi/resources/upload_config/{type}")
    fun getUploadConfig(@Path("type") type: String): Observable<UploadConfig>
}
