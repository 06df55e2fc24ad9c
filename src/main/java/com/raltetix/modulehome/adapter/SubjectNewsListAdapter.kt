/*
 * Shows one block per category, each holding a nested list of its articles and an optional more
 * button. bindItem builds a fresh OnSubjectActionListener on every bind. That listener owns a
 * StraightNewsListAdapter filled with the category's preloaded articles and is handed to the
 * binding. onMoreClick then fetches the following page over the API and appends it to the same
 * nested adapter, clearing isShowMoreBtn when the results run short.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ItemSubjectColumnNewslistBinding
import com.raltetix.request.bean.CategoriesBean
import com.raltetix.request.bean.SubjectArticleBean
import com.raltetix.request.net.BaseObserver
import com.raltetix.request.ApiManager
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubjectNewsListAdapter(private val categoryId: Int, private val context: Context) :
    BaseRecyclerAdapter<CategoriesBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_column_newslist
    }

    override fun bindItem(
        binding: ViewDataBinding?,
        bean: CategoriesBean?,
        holder: RecyclerView.ViewHolder?
    ) {
        val b = binding as ItemSubjectColumnNewslistBinding
        b.categories = bean
        val size = bean?.articles?.size
        // A new listener per bind means page starts again at 1 whenever the row is rebound.
        val listener = OnSubjectActionListener(b, bean, holder?.adapterPosition)

        if (size != null) {
            // With zero articles, this bind gives the nested RecyclerView no adapter.
            if (size > 0) {
                val rv = holder?.itemView?.findViewById(R.id.articles_view) as RecyclerView?
                rv?.isNestedScrollingEnabled = false
                rv?.isFocusableInTouchMode = false
                rv?.layoutManager = LinearLayoutManager(context)
                listener.adapter.setItems(bean?.articles, false)
                rv?.adapter = listener.adapter
            }
            // More than four preloaded articles sets isShowMoreBtn. Four or fewer leave it false.
            if (size > 4) {
                listener.isShowMoreBtn = true
            }
        }

        // Assigned after isShowMoreBtn is settled, so the layout reads its final value.
        b.listener = listener
    }

    inner class OnSubjectActionListener(
        private val binding: ItemSubjectColumnNewslistBinding?,
        bean: CategoriesBean?,
        private var holderPosition: Int?,
    ) {

        private var articleCategoryId: Int? = bean?.categoryId
        var isShowMoreBtn = false
        private var page = 1
        private var pageSize = 20
        var adapter: StraightNewsListAdapter

        init {
            adapter = StraightNewsListAdapter(context)
        }

        fun onMoreClick() {
            val map = linkedMapOf<String, Int>()
            // The row's own category id goes into the query map, or 0 if it is null. The adapter's
            // constructor categoryId is passed separately to getSubjectArticles.
            map["categoryId"] = articleCategoryId ?:0
            // page advances only in onSuccess, so after a failed request the next tap asks for the
            // same page again.
            val nextPage = page + 1
            map["page"] = nextPage
            map["rows"] = pageSize
            val service = ApiManager.getInstance().create(ApiService::class.java)
            service.getSubjectArticles(categoryId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SubjectArticleBean?>() {
                    override fun onSuccess(bean: SubjectArticleBean?) {
                        page = nextPage
                        val articles = bean?.articles
                        if (articles != null && articles.isNotEmpty()) {
                            // page is at least 2 here, so the new articles are always appended
                            // after the existing ones.
                            adapter.setItems(articles, page > 1)
                            // A short page (fewer than 20 rows) clears isShowMoreBtn. Reassigning the
                            // listener hands it to the binding again so the layout sees the
                            // change.
                            if (articles.size < 20) {
                                isShowMoreBtn = false
                                binding?.listener = this@OnSubjectActionListener
                            }
                        } else {
                            // An empty or null page also hides the button.
                            isShowMoreBtn = false
                            binding?.listener = this@OnSubjectActionListener
                        }
                    }
                })

        }
    }
}
