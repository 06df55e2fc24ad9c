/*
 * Fetches column-page data through ApiService, subscribing on the IO scheduler and delivering on
 * the main thread, and publishes each response into LiveData. fetchAppColumnId writes into the
 * model's own appColumnId and returns it. The two loaders instead write into LiveData supplied by
 * the caller.
 */
package com.raltetix.modulehome.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CategoryBean
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem
import com.raltetix.request.bean.DoubleColumnBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ColumnModel {

    /**
     * One instance per model, so every fetchAppColumnId call returns this same object and the
     * latest response overwrites earlier values.
     */
    val appColumnId: MutableLiveData<String> =
        MutableLiveData<String>()


    /**
     * Returns before the request completes; observers receive the id only once onSuccess runs, and
     * no value is set if the request fails.
     */
    fun fetchAppColumnId(pageId: String, type: String): LiveData<String> {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).getCategoryPage(pageId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CategoryBean>() {
                override fun onSuccess(data: CategoryBean) {
                    appColumnId.value=data.appColumnId
                }
            })
        return appColumnId
    }

    /*
     * 加载首页栏目数据
     * */
    fun loadColumns(id: String, type: String, columeDatas: MutableLiveData<List<ColumnItem>>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).getMultiColumns(id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ColumnBean?>() {
                override fun onSuccess(data: ColumnBean?) {
                    // A null body sets columeDatas to null rather than keeping the previous list.
                    columeDatas.value=data?.columns
                }
            })
    }

    /*首页双栏 数据 请求*/
    fun loadDoubleColumns(pageId: String, type:String,doubleColumnData: MutableLiveData<DoubleColumnBean>) {
        // The service call takes type first and pageId second, the reverse of this method's
        // parameter order.
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).getDoubleColumn(type,pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<DoubleColumnBean?>() {
                override fun onSuccess(data: DoubleColumnBean?) {
                   doubleColumnData.value=data
                }
            })
    }


}
