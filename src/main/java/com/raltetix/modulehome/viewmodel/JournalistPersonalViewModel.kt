/*
 * Loads a journalist's profile, articles and answered questions through ApiService, each request
 * on an IO thread with its result set on the main thread. The three loads are independent and each
 * writes only its own LiveData, so the page can start them in any order. count only records which
 * tab is shown and starts no request.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.JournalistDetailBean
import com.raltetix.request.bean.QuestionAndAnswerItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One journalist's page: the profile (detail), the selected tab (count: 0 articles, 1 answers),
 * and a page of 20 of the journalist's articles or answered questions at a time.
 */
class JournalistPersonalViewModel : BaseViewModel() {
    val detail = MutableLiveData<JournalistDetailBean>()
    val count = MutableLiveData<Int>(0)
    /**
     * Holds only the latest page, not the pages together, so joining pages is left to the
     * observer.
     */
    val newsAdapter = MutableLiveData<List<ArticleItem>>()
    val mineQuestionAdapter = MutableLiveData<List<QuestionAndAnswerItem>>()

    /**
     * A getter: each use calls ApiManager.getInstance().create again, and nothing is kept in the
     * view model.
     */
    private val api get() = ApiManager.getInstance().create(ApiService::class.java)

    fun loadJournalistDetail(id: Int) {
        api.getJournalistDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<JournalistDetailBean>() {
                override fun onSuccess(data: JournalistDetailBean) {
                    detail.value = data
                }
            })
    }

    /**
     * page is passed through unchanged with 20 rows a page; the new page replaces newsAdapter's
     * value.
     */
    fun loadNews(id: Int, page: Int) {
        api.getJournalistArticles(id, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ArticleItem>>() {
                override fun onSuccess(data: List<ArticleItem>) {
                    newsAdapter.value = data
                }
            })
    }

    /**
     * Same paging as loadNews, but the answered questions go to mineQuestionAdapter.
     */
    fun loadQuestionAnswers(id: Int, page: Int) {
        api.getJournalistReplies(id, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<QuestionAndAnswerItem>>() {
                override fun onSuccess(data: List<QuestionAndAnswerItem>) {
                    mineQuestionAdapter.value = data
                }
            })
    }
}
