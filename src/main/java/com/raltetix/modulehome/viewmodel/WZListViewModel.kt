/*
 * Loads question types and paged question lists for a list screen. loadColumns stores the server's
 * types behind one extra leading entry. loadList builds a query from its arguments and the current
 * status value, and it returns a new LiveData on each call, which is filled when the reply arrives
 * on the main thread.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZHomeColumnItem
import com.raltetix.request.bean.WZListBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap

class WZListViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val type = MutableLiveData<Int>()
    val status = MutableLiveData<Int>()
    val columns = MutableLiveData<List<WZHomeColumnItem>>()


    fun loadColumns() {
        ApiManager.getInstance().create(
            ApiService::class.java
        ).getWZQuestionTypes().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<WZHomeColumnItem>>() {
                override fun onSuccess(data: List<WZHomeColumnItem>) {
                    val targetList: MutableList<WZHomeColumnItem> = ArrayList()
                    // The added entry is built from the label and the value 0 and placed first,
                    // ahead of every server column.
                    targetList.add(WZHomeColumnItem("全部", 0))
                    targetList.addAll(data)
                    columns.setValue(targetList)
                }
            })
    }

    /**
     * Callers must observe the returned LiveData, because nothing is kept on the view model and
     * each page needs its own observation. For loadList(0, 3, 1) with status unset the query is
     * sourceType=2, type=3, page=1, rows=20, with no departmentId and no status.
     */
    fun loadList(departmentId: Int, tag: Int, page: Int): LiveData<WZListBean?> {
        val data = MutableLiveData<WZListBean?>()
        var map: MutableMap<String, Any> = LinkedHashMap()
        // A departmentId of 0 leaves the department filter out of the query entirely.
        if (departmentId != 0) {
            map["departmentId"] = departmentId
        }
        map["sourceType"] = 2
        map["type"] = tag
        map["page"] = page
        map["rows"] = 20
        val st = status.value
        if (st != null) {
            map["status"] = st
        }
        ApiManager.getInstance().create(ApiService::class.java).getWZQuestions(map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ListCallback(
                    data
                )
            )
        return data
    }

    class ListCallback(private val data: MutableLiveData<WZListBean?>) :
        BaseObserver<WZListBean?>() {
        override fun onSuccess(bean: WZListBean?) {
            data.setValue(bean)
        }
    }
}
