/*
 * Loads one page of articles for a subject id and posts the response to a caller-supplied LiveData
 * on the main thread. The page parameters are sent as an Int map next to the id.
 */
package com.raltetix.modulehome.model

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.SubjectArticleBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubjectModel {

    fun loadSubjectArticles(
        id: Int,
        page: Int,
        rows: Int,
        liveData: MutableLiveData<SubjectArticleBean>
    ) {
        val map = mutableMapOf<String, Int>()
        // categoryId is fixed at 0 for every call; only page and rows vary.
        map["categoryId"] = 0
        map["page"] = page
        map["rows"] = rows
        ApiManager.getInstance().create(ApiService::class.java)
            .getSubjectArticles(id, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SubjectArticleBean?>() {
                override fun onSuccess(bean: SubjectArticleBean?) {
                    // A null body is passed through, clearing any earlier value.
                    liveData.value = bean
                }
            })
    }
}
