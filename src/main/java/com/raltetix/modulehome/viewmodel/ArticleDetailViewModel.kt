package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.model.ArticleDetailModel
import com.raltetix.modulehome.model.LiveInteractiveModel
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.ErrorBean
import com.raltetix.request.bean.LiveCommentBean
import com.raltetix.request.bean.LiveCommentItem
import com.raltetix.request.bean.LiveSnippetsBean
import com.raltetix.request.bean.LiveSnippetsItem

/**
 * 文章详情 ViewModel
 *
 * 职责：
 * 1. 持有文章详情、相关推荐、评论列表的 LiveData
 * 2. 暴露用户操作入口（加载、收藏、评论、图片下载等）
 * 3. 不持有 Context / View 引用
 */
class ArticleDetailViewModel : BaseViewModel() {

    /** 文章详情模型（懒加载） */
    private val articleModel by lazy { newArticleModel() }

    /** 交互模型（懒加载） */
    private val liveInteractiveModel by lazy { newInteractiveModel() }

    /** 每页加载数量 */
    private val pageSize = 20

    // ── 文章相关 ──────────────────────────────────────────────────────────

    /** 详情内容大小（取自缓存） */
    val cacheSize = MutableLiveData<Int>()

    /** 文章详情 */
    val articleDetail = MutableLiveData<ArticleDetail>()

    /** 图片加载中标志 */
    val imageLoading = MutableLiveData<Boolean>()

    /** 视频播放中标志 */
    val videoPlaying = MutableLiveData<Boolean>()

    /** 相关推荐列表 */
    val articleList = MutableLiveData<List<ArticleItem>>()

    /** 相关 + 常用列表 */
    val relatedList = MutableLiveData<List<ArticleItem>>()

    /** 评论页码（初始化为 0） */
    val commentPage = MutableLiveData<Int>()

    /** 总评论数 */
    val commentTotal = MutableLiveData<Int>()

    /** 点赞状态 */
    val likeState = MutableLiveData<Boolean>()

    /** 点赞数量 */
    val likeCount = MutableLiveData<Int>()

    /** 加载中标志 */
    val loading = MutableLiveData<Boolean>()

    /** 阅读数据 */
    val readCount = MutableLiveData<Int>()

    /** 收藏状态 */
    val favorite = MutableLiveData<Boolean>()

    /** 是否正在提交 */
    val submitting = MutableLiveData<Boolean>()

    /** 分享数量 */
    val shareCount = MutableLiveData<Int>()

    /** 是否已关注 */
    val followed = MutableLiveData<Boolean>()

    /** 评论按钮是否可用 */
    val commentEnabled = MutableLiveData<Boolean>()

    /** 收藏数量 */
    val collectCount = MutableLiveData<Int>()

    /** 评论数量 */
    val commentCount = MutableLiveData<Int>()

    /** 滚动位置 */
    val scrollPosition = MutableLiveData<Int>()

    /** 刷新中标志 */
    val refreshing = MutableLiveData<Boolean>()

    /** 文章错误 */
    val error = MutableLiveData<ErrorBean>()

    /** 评论面板展开状态（初始展开） */
    val panelExpanded = MutableLiveData<Boolean>()

    /** 标题栏样式：深色页为 1，浅色页为 0（由详情页按文章类型设置） */
    val pageIndex = MutableLiveData<Int>()

    /** 页数：深色页为 1，浅色页为 0 */
    val totalPages = MutableLiveData<Int>()

    /** 是否显示评论（为 true 时底部评论栏隐藏） */
    val showComment = MutableLiveData<Boolean>()

    // ── 直播相关 ──────────────────────────────────────────────────────────

    /** 直播间片段列表（文章内段落） */
    val snippets = MutableLiveData<LiveSnippetsBean>()

    /** 实时评论列表 */
    val comments = MutableLiveData<LiveCommentBean>()

    /** 最新涌现评论 */
    val commentItem = MutableLiveData<LiveCommentItem>()

    /** 最新涌现直播间段落 */
    val snippetItem = MutableLiveData<LiveSnippetsItem>()

    /** 统计数量 */
    val snippetTotal = MutableLiveData<Int>()

    // ── 通用 Toast 消息 ──────────────────────────────────────────────────
    val toastMessage = MutableLiveData<String>()

    // ── 直播标志（页码非 0 时为 true） ────────────────────────────────────
    var isLiveSnippetsFlag = false
    var isLiveCommentFlag = false

    // ── 初始化 ───────────────────────────────────────────────────────────

    init {
        // Defaults set here so toggleExpanded can read panelExpanded with !! and the comment page
        // starts at 0.
        commentPage.value = 0
        commentTotal.value = 0
        panelExpanded.value = true
        submitting.value = false
        // While Constants.isUpdating the size is fixed at 3; otherwise it is read from ACache,
        // falling back to 1 when the key is absent.
        cacheSize.value = if (Constants.isUpdating) {
            3
        } else {
            ACache().getInt("KEY_CACHE_DETAIL_CONTENT_SIZE", 1)
        }
    }

    /**
     * Models are built on first use through lazy, so a ViewModel that never loads anything never
     * creates them.
     */
    private fun requireArticleModel(): ArticleDetailModel = articleModel

    private fun requireInteractiveModel(): LiveInteractiveModel = liveInteractiveModel

    fun getInteractiveModel(): LiveInteractiveModel = requireInteractiveModel()

    /**
     * 加载文章详情
     * @param articleId 文章 ID
     */
    fun loadArticleDetail(articleId: Int) {
        // Returns at once; the detail or the failure arrives later through the LiveData handed to
        // the model.
        requireArticleModel().loadArticleDetail(articleId, articleDetail, error)
    }

    /**
     * 加载相关推荐
     * @param articleId 文章 ID
     */
    fun loadArticleList(articleId: Int) {
        requireArticleModel().loadRelatedNews(articleId, articleList, relatedList)
    }

    /**
     * 加载直播片段
     * @param liveId 直播 ID
     * @param pageNum 页码
     * @param isLoading 是否显示加载动画
     */
    fun loadLiveSnippets(liveId: Int, pageNum: Int, isLoading: Boolean) {
        // Page 0 is the first load and clears the flag; any other page sets it to mark an appended
        // page.
        isLiveSnippetsFlag = pageNum != 0
        requireInteractiveModel().loadSnippets(liveId, pageNum, isLoading, snippets)
    }

    /**
     * 收藏/取消收藏文章
     * @param articleId 文章 ID
     * @param type 操作类型
     */
    fun collectArticle(articleId: Int, type: Int) {
        // Set before the request; the model is handed submitting together with favorite and
        // snippetTotal to update them.
        submitting.value = true
        requireArticleModel().uploadStatistics(articleId, type, favorite, snippetTotal, submitting)
    }

    /**
     * 下载文章图片
     * @param url 图片 URL
     */
    fun loadUrl(url: String) {
        requireArticleModel().downloadImage(url)
    }

    /**
     * 添加评论
     * @param articleId 文章 ID
     * @param content 评论内容
     */
    fun addComment(articleId: Int, content: String) {
        requireArticleModel().commentArticle(articleId, content)
    }

    /**
     * 切换收藏状态
     * @param articleId 文章 ID
     */
    fun toggleCollect(articleId: Int) {
        // likeState must already hold a value, otherwise !! throws NullPointerException. True
        // cancels the collect, false adds it.
        if (likeState.value!!) {
            requireArticleModel().cancelCollect(articleId, likeState)
        } else {
            requireArticleModel().collectArticle(articleId, likeState)
        }
    }

    /**
     * 切换评论面板展开/收起
     */
    fun toggleExpanded() {
        // Depends on init having set panelExpanded to true; each call flips it.
        panelExpanded.value = !panelExpanded.value!!
    }

    /**
     * 加载直播评论
     * @param articleId 文章 ID
     * @param pageNum 页码
     */
    fun loadLiveComments(articleId: Int, pageNum: Int) {
        isLiveCommentFlag = pageNum != 0
        // Comments are always requested 20 per page.
        requireInteractiveModel().loadComments(articleId, pageNum, pageSize, comments)
    }

    /**
     * 发送直播评论
     * @param articleId 文章 ID
     * @param content 评论内容
     */
    fun sendComment(articleId: Int, content: String) {
        requireArticleModel().sendLiveComment(articleId, content, commentItem)
    }

    /**
     * 连接直播消息推送
     * @param articleId 文章 ID
     */
    fun loadLiveComment(articleId: Int) {
        // Pushed snippets land in snippetItem and pushed comments in commentItem, the same
        // LiveData sendComment fills.
        requireInteractiveModel().connectLiveMessage(articleId, snippetItem, commentItem)
    }

    companion object {
        private fun newArticleModel(): ArticleDetailModel = ArticleDetailModel()

        private fun newInteractiveModel(): LiveInteractiveModel = LiveInteractiveModel()
    }
}
