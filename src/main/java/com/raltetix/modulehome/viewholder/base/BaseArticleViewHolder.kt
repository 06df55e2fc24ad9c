/*
 * Binds one article row into shared widgets and handles its click. bindItem first sets every
 * widget's visibility and content, using one layout for types 100 to 106 and a flag-driven layout
 * for all other types, then installs the click listener. On click, the externally injected
 * clickInterceptor may take the event. Otherwise, for itemType 0, the row opens a detail page,
 * records the article id through readArticleDao and asks its adapter to rebind it. A null
 * interceptor or DAO is simply skipped.
 */
package com.raltetix.modulehome.viewholder.base

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.widget.WholeStarView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.ReadArticleId
import com.raltetix.request.database.dao.ReadArticleDao
import com.bumptech.glide.Glide
import com.raltetix.modulehome.callback.OnItemActionListener

/**
 * 文章类 ViewHolder 基类
 * 封装：
 *   1. Hao 来源显示逻辑
 *   2. 热度星级、标签、阅读数、评论数等公共控件
 *   3. 点击跳转 + 已读标记
 */
open class BaseArticleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    // ------------------------------------------------------------------ //
    //  公共控件                                                            //
    // ------------------------------------------------------------------ //
    val sourceIcon: ImageView    = itemView.findViewById(R.id.iv_hao_source)
    val haoSourceText: TextView  = itemView.findViewById(R.id.tv_hao_source)
    val postTimeText: TextView   = itemView.findViewById(R.id.item_news_posttime)
    val hotTagIcon: ImageView    = itemView.findViewById(R.id.item_news_hottag)
    val readCountText: TextView  = itemView.findViewById(R.id.item_news_readnum)
    val commentCountText: TextView = itemView.findViewById(R.id.item_news_commentsnum)
    val hotStars: WholeStarView  = itemView.findViewById(R.id.ll_hot)
    val hotText: TextView        = itemView.findViewById(R.id.tv_hot)
    val sourceText: TextView     = itemView.findViewById(R.id.tv_source)

    // ------------------------------------------------------------------ //
    //  公共配置（外部注入）                                                 //
    // ------------------------------------------------------------------ //
    var clickInterceptor: OnItemActionListener? = null
    /**
     * When this is null, clicks still navigate but no read record is stored.
     */
    var readArticleDao: ReadArticleDao? = null

    // ------------------------------------------------------------------ //
    //  绑定逻辑                                                            //
    // ------------------------------------------------------------------ //
    open fun bindItem(item: ArticleItem) {
        // Subclasses that override bindItem must call super or repeat both steps, or the row keeps
        // the visibility and listener of the item previously bound to this recycled holder.
        bindCommonArticle(item)
        bindClick(item)
    }

    /** 填充 Hao 来源、时间、标签、阅读数、评论数等公共信息 */
    private fun bindCommonArticle(item: ArticleItem) {
        // The range is inclusive, so type 103 takes the source-icon layout and type 107 takes the
        // flag-driven one. Both branches set every widget's visibility because a recycled holder
        // keeps the last item's state.
        val isHaoType = item.type in 100..106
        if (isHaoType) {
            sourceIcon.visibility = View.VISIBLE
            haoSourceText.visibility = View.VISIBLE
            postTimeText.visibility = View.VISIBLE
            hotTagIcon.visibility = View.GONE
            readCountText.visibility = View.GONE
            commentCountText.visibility = View.GONE
            hotStars.visibility = View.GONE
            hotText.visibility = View.GONE
            sourceText.visibility = View.GONE
            // If haoInfo is null, the icon and name keep whatever the previous binding put there,
            // although they are made visible.
            item.haoInfo?.let { hao ->
                Glide.with(itemView)
                    .load(hao.icon)
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop()
                    .into(sourceIcon)
                haoSourceText.text = hao.name
            }
            postTimeText.text = item.publishTime
        } else {
            sourceIcon.visibility = View.GONE
            haoSourceText.visibility = View.GONE
            // The tag string is passed to Glide as the image to load, with a default picture shown
            // until it arrives.
            if (!TextUtils.isEmpty(item.tag)) {
                hotTagIcon.visibility = View.VISIBLE
                Glide.with(itemView)
                    .load(item.tag)
                    .placeholder(R.mipmap.default_image)
                    .into(hotTagIcon)
            } else {
                hotTagIcon.visibility = View.GONE
            }
            // The count is hidden when the flag is off, when the text is empty, or when it is
            // exactly "0". For example, "12" shows and "0" hides.
            if (item.isShowReadCount && !TextUtils.isEmpty(item.readCount) && item.readCount != "0") {
                readCountText.visibility = View.VISIBLE
                readCountText.text = item.readCount
            } else {
                readCountText.visibility = View.GONE
            }
            // This tests the read-count flag, not whether the read count is visible. So with the
            // flag on and readCount "0", neither count appears.
            if (!item.isShowReadCount && item.isShowCommentCount &&
                !TextUtils.isEmpty(item.commentCount) && item.commentCount != "0"
            ) {
                commentCountText.visibility = View.VISIBLE
                commentCountText.text = item.commentCount
            } else {
                commentCountText.visibility = View.GONE
            }
            if (item.isShowPublishTime) {
                postTimeText.visibility = View.VISIBLE
                postTimeText.text = item.publishTime
            } else {
                postTimeText.visibility = View.GONE
            }
            if (item.isShowSource) {
                sourceText.visibility = View.VISIBLE
                sourceText.text = item.source
            } else {
                sourceText.visibility = View.GONE
            }
            if (item.isShowHot) {
                hotStars.visibility = View.VISIBLE
                hotText.visibility = View.VISIBLE
                hotStars.setStar(item.hotStarCount)
                // With an empty colour the stars and text keep their earlier colour. Otherwise one
                // colour string drives both the stars and the hot text.
                if (!TextUtils.isEmpty(item.hotStarColor)) {
                    hotStars.setStarColor(item.hotStarColor)
                    hotText.setTextColor(Color.parseColor(item.hotStarColor))
                }
            } else {
                hotStars.visibility = View.GONE
                hotText.visibility = View.GONE
            }
        }
    }

    /** 点击跳转逻辑 + 已读标记 */
    private fun bindClick(item: ArticleItem) {
        // The listener is replaced on each bind so the closure captures the current item.
        itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    private fun onItemClick(item: ArticleItem) {
        LogUtils.logDebugTagged("Logger", "NewsAdapter.item.click newsId=${item.id}")
        // A true result consumes the click. A null interceptor or a false result falls through to
        // the default handling.
        if (clickInterceptor?.interceptClick(item) == true) return
        // Only itemType 0 is handled. Other item types are logged and otherwise ignored.
        when (item.itemType) {
            // After navigating, the id is written to readArticleDao and
            // notifyItemChanged(layoutPosition) makes the adapter rebind this row.
            0 -> {
                // 分片视频走拆分页面，其余走通用文章详情
                if (item.videoArticleDetail?.isSplitVideoArticle == true) {
                    ArticleNavigator.openSplitVideoDetail(itemView.context, item.id)
                } else {
                    ArticleNavigator.openArticle(itemView.context, item.type, item.id, item.haoInfo)
                }
                // 标记已读
                readArticleDao?.insert(ReadArticleId(item.id))
                // 刷新当前条目
                bindingAdapter?.notifyItemChanged(layoutPosition)
            }
        }
    }
}
