/*
 * Binds one row per CategoriesBean, and each row holds a nested article list with its own paging.
 * For each row, bindItem sets the bean on the data binding and creates a NewsItemClickHandler that
 * owns a nested SpecialNewsListAdapter. It fills that adapter with the category's preloaded
 * articles and exposes the handler as binding.adapter. The handler's loadNextPage fetches further
 * pages through ApiService.getSubjectArticles on the io scheduler and handles the result on the
 * main thread. It updates the nested adapter and clears isLoading once a page comes back short or
 * empty.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ItemSpecialsColumnNewslistBinding
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CategoriesBean
import com.raltetix.request.bean.SubjectArticleBean
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SpecialsNewsListAdapter constructor(private var columnId: Int, private var context: Context) :
        BaseRecyclerAdapter<CategoriesBean>() {

    override fun bindItem(binding: ViewDataBinding?, bean: CategoriesBean?, holder: RecyclerView.ViewHolder?) {
        val binding = binding as ItemSpecialsColumnNewslistBinding
        binding.categories = bean

        // A new handler is made on every bind, so page and loading state start fresh whenever a
        // row is rebound.
        val handler: NewsItemClickHandler = NewsItemClickHandler(binding, bean, holder?.layoutPosition)

        // articleCount is null when the bean or its articles are null; then neither block runs and
        // isLoading stays false.
        val articleCount = if (bean != null && bean.articles != null) bean.articles.size else null

        if (articleCount != null) {
            if (articleCount > 0) {
                val articlesRecycler: RecyclerView?
                if (holder != null) {
                    articlesRecycler = holder.itemView.findViewById(R.id.articles_view)
                    // Nested scrolling is off so the inner list does not scroll on its own inside
                    // the outer list.
                    articlesRecycler?.isNestedScrollingEnabled = false
                    articlesRecycler?.isFocusableInTouchMode = false
                    articlesRecycler?.layoutManager = LinearLayoutManager(this.context)
                } else {
                    articlesRecycler = null
                }

                // articleCount is non-null only when bean and bean.articles are both non-null, so
                // bean!! holds here.
                handler.adapter.updateArticles(bean!!.articles, false)
                articlesRecycler?.adapter = handler.adapter
            }

            // Example: 5 preloaded articles set isLoading to true, while 4 or fewer leave it
            // false.
            if (articleCount > 4) {
                handler.isLoading = true
            }
        }

        binding.adapter = handler
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_specials_column_newslist
    }

    inner class NewsItemClickHandler constructor(private val binding: ItemSpecialsColumnNewslistBinding?, bean: CategoriesBean?, private var position: Int?) {

        private var categoryId: Int? = bean?.categoryId
        private var page = 0
        private var pageSize = 20
        private var loading = false

        var isLoading: Boolean
            get() = this.loading
            set(isLoading) {
                this.loading = isLoading
            }

        /**
         * Each handler owns its own nested adapter, so rows never share an article list.
         */
        var adapter: SpecialNewsListAdapter = SpecialNewsListAdapter(context = context)

        fun loadNextPage() {
            val params = LinkedHashMap<String, Int>()
            // A null categoryId is sent as 1.
            params.put("categoryId", this.categoryId ?: 1)
            // The first call requests page 1, and each later call requests the page after the last
            // one that loaded.
            val requestedPage = page + 1
            params["page"] = requestedPage
            params["rows"] = pageSize
            ApiManager.getInstance().create(ApiService::class.java)
                    .getSubjectArticles(this@SpecialsNewsListAdapter.columnId, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<SubjectArticleBean>() {
                        override fun onSuccess(subjectArticleBean: SubjectArticleBean?) {
                            // page advances only here on success, so after a failed request the
                            // next call asks for the same page again.
                            page = requestedPage
                            val articles = subjectArticleBean?.articles
                            if (articles != null && articles.isNotEmpty()) {
                                // Page 1 replaces the nested list, including the preloaded
                                // articles, and later pages append to it.
                                adapter.updateArticles(articles, page > 1)
                                // A page shorter than pageSize (20) is taken as the last one.
                                // Reassigning binding.adapter makes the layout's bindings to the
                                // handler evaluate again and see the cleared flag.
                                if (articles.size < pageSize) {
                                    isLoading = false
                                    binding?.adapter = (this@NewsItemClickHandler)
                                }
                            } else {
                                // A null or empty response also ends paging.
                                isLoading = false
                                binding?.adapter = (this@NewsItemClickHandler)
                            }
                        }
                    })
        }
    }

}
