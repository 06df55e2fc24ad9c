package com.raltetix.request.bean

/**
 * 文章详情
 */
data class ArticleDetail(/**
 * 文章id
 */
                         val id: Int, /**
 * 文章标题
 */
                         val title: String, /**
 * 导语标题
 */
                         val leadTitle: String, /**
 * 副标题
 */
                         val subtitle: String, /**
 * 左/右树标题
 */
                         val longTitle: String, /**
 * 文章类型
 */
                         val type: Int, /**
 * 发表时间
 */
                         val publishTime: String,
                         /**
                          * 来源
                          */
                          val source: String, /**
 * 作者
 */
                          val author: String, /**
 * 责任编辑
 */
                          val chargeEditor: String, /**
 * 摘要
 */
                          val digest: String, /**
 * 是否收藏
 */
                          val isCollected: Boolean, /**
 * 海报图片
 */
                          val shareImage: String, /**
 * 是否点赞
 */
                          val isPraised: Boolean, /**
 * 文章url
 */
                          val articleUrl: String, /**
 * 评论数
 */
                          var commentCount: Int, /**
 * 点赞数
 */
                          var likeCount: Int, /**
 * 是否显示发稿时间
 */
                          val isShowPublishTime: Boolean, /**
 * 是否显示来源
 */
                          val isShowSource: Boolean, /**
 * 是否显示文章阅读
 */
                          val isShowReadCount: Boolean, /**
 * 是否显示点赞
 */
                          val isShowLikeCount: Boolean, /**
 * 是否显示发稿评论
 */
                          val isShowCommentCount: Boolean, /**
 * 是否显示分享
 */
                          val isShowShareCount: Boolean, /**
 * 文章分享数
 */
                          var shareCount: Int, /**
 * 点赞功能是否能用
 */
                          var isEnabledLike: Boolean, /**
 * 评论功能是否能用
 */
                          val isEnabledComment: Boolean, /**
 * 分享功能是否能用
 */
                          val isEnabledShare: Boolean, /**
 * 评论主楼功能是否能用
 */
                          val isEnabledCommentDetail: Boolean, /**
 * 展示文章详情的文章阅读数
 */
                          val isDisplayedDetailReadCount: Boolean, /**
 * 板块是否开启语音朗读
 */
                          val isEnabledVoice: Boolean, /**
 * 是否开启底部评论框
 */
                          val isEnabledCommentBar: Boolean, /**
 * 文章阅读
 */
                          val readCount: Int,

                          /**
                           * 是否展示热力星级
                           */
                          val isShowHot: Boolean,
                          /**
                           * 热力显示颜色
                           */
                          val hotStarColor: String,
                          /**
                           * 热力的星级数
                           */
                          val hotStarCount: Double,
                          /**
                           * 图文详情
                           */
                          val textArticleDetail: TextArticleDetail, /**
 * 图片详情
 */
                          val imageArticleDetail: List<ImageArticleDetail>, /**
 * 音频详情
 */
                          val audioArticleDetail: AudioArticleDetail, /**
 * 视频详情
 */
                          val videoArticleDetail: VideoArticleDetail, /**
 * 直播详情
 */
                          val liveArticleDetail: LiveArticleDetail, /**
 * 链接详情
 */
                          val linkArticleDetail: LinkArticleDetail, /**
 * 是否能生成海报
 */
                          val isEnabledSharePoster: Boolean, /**
 * 海报原图图片地址
 */
                          val sharePosterImage: String, /**
 * 海报缩料图片地址
 */
                          val sharePosterThumb: String, /**
 * 评论列表
 */
                          val comments: List<CommentItem>, /**
 * 追问追答
 */
                          val relateSubject: RelateSubject)
