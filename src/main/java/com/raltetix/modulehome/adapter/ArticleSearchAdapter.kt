/*
 * Shows article search results through data binding, passing each row its item, the current search
 * keyword and a highlight flag read from app config, and opens the matching article on tap.
 */
package com.raltetix.modulehome.adapter

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.ArticleSearchItem

class ArticleSearchAdapter(val activity: Activity) : BaseRecyclerAdapter<ArticleSearchItem>() {
    /**
     * Read on every bind; setKeyword does not refresh the list, so set it before results are shown
     * or notify afterwards.
     */
    private var keyword: String? = null
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_article_search
    }

    override fun bindItem(
        binding: ViewDataBinding?,
        item: ArticleSearchItem?,
        holderHelper: RecyclerView.ViewHolder?
    ) {
        binding?.setVariable(BR.item, item)
        binding?.setVariable(BR.keyword, keyword)
        binding?.setVariable(BR.highlight, AppConfig.article.isCircularBead)
        holderHelper?.itemView?.setOnClickListener {
            onItemClick(item, it)
        }
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    private fun onItemClick(item: ArticleSearchItem?, view: View) {
        // Type, id and haoInfo are all null when the bound item is null; ArticleNavigator receives
        // them as they are.
        ArticleNavigator.openArticle(activity, item?.type, item?.id, item?.haoInfo)
    }

}
