/*
 * Builds the query map for the user's own questions and sets list to the whole answer for each
 * page.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZListBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in user's own questions (sourceType 1; the public lists ask for sourceType 2), one
 * page of 20 at a time.
 */
class WZMineViewModel : BaseViewModel() {
    val list = MutableLiveData<WZListBean>()

    fun loadList(page: Int) {
        // A LinkedHashMap keeps sourceType, page and rows in insertion order whenever the map is
        // iterated.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["sourceType"] = 1
        map["page"] = page
        // rows is the page size, 20, as in the other paged lists here.
        map["rows"] = 20
        ApiManager.getInstance().create(ApiService::class.java).getWZQuestions(map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WZListBean>() {
                override fun onSuccess(bean: WZListBean) {
                    list.value = bean
                }
            })
    }
}
