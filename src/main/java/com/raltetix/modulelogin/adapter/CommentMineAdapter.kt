/*
 * Binds each MyCommentItem into item_comment_mine through data binding and gives the row an
 * ArticleHandler that routes to the news detail screen with the commented article's id.
 */
package com.raltetix.modulelogin.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.request.bean.MyCommentItem
import com.alibaba.android.arouter.launcher.ARouter

class CommentMineAdapter : BaseRecyclerAdapter<MyCommentItem>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_comment_mine
    }

    override fun bindItem(binding: ViewDataBinding?, item: MyCommentItem?, holder: RecyclerView.ViewHolder?) {
        binding?.setVariable(BR.item, item)
        // item!! throws if the base adapter passes a null item; the handler is bound to the
        // layout's listener variable.
        binding?.setVariable(BR.listener, ArticleHandler(item!!))
    }

    inner class ArticleHandler(private val item: MyCommentItem) {
        fun openArticle() {
            ARouter.getInstance().build("/home/NewsDetailActivity")
                .withInt("INTENT_KEY_ARTICLE_ID", item.article.id)
                .navigation()
        }
    }
}
