/*
 * Backs a card detail screen: it loads banner and card lists into LiveData and tracks the selected
 * card's collect, praise and like-count state. Every request runs on the IO scheduler and delivers
 * on the main thread, so LiveData is set directly with value rather than posted. The collect and
 * praise actions read currentItem, so a caller must set currentItem (and likeCount, for praise)
 * before toggling. On success, each action edits the current item in place and reassigns it to
 * currentItem so observers are notified.
 */
package com.raltetix.modulehome.viewholder

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.FlyCardBannerItem
import com.raltetix.request.bean.FlyCardItem
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response

/**
 * Each private MutableLiveData is paired with a getter below that returns the same instance;
 * currentItem and likeCount are also public directly.
 */
class FlyCardViewModel : BaseViewModel() {

    private val bannerList = MutableLiveData<List<FlyCardBannerItem>>()
    private val itemList = MutableLiveData<List<FlyCardItem>>()
    val currentItem = MutableLiveData<FlyCardItem>()
    private val collected = MutableLiveData<Boolean>()
    private val praised = MutableLiveData<Boolean>()
    val likeCount = MutableLiveData<Int>()

    val banners: MutableLiveData<List<FlyCardBannerItem>>
        get() = bannerList
    val items: MutableLiveData<List<FlyCardItem>>
        get() = itemList
    val currentItemLiveData: MutableLiveData<FlyCardItem>
        get() = currentItem
    val collectedState: MutableLiveData<Boolean>
        get() = collected
    val likeCountLiveData: MutableLiveData<Int>
        get() = likeCount
    val praisedState: MutableLiveData<Boolean>
        get() = praised


    /**
     * Removes the collect mark for the given id; only an HTTP 200 response flips the local state,
     * and any other code shows the response message.
     */
    private fun cancelCollect(id: Int) {
        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .cancelArticleCollect(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(data: Response<Void>?) {
                    LogUtils.logDebugTagged("Logger", "data$data")
                    data?.let {
                        if (it.code() == 200) {
                            // The item is edited in place and then reassigned, because setting the
                            // same object again is what makes currentItem observers run.
                            val value = currentItem.value
                            collected.value = false
                            value?.isCollected = false
                            currentItem.value = value
                            ToastUtils.showToast(BaseApplication.instance, "取消收藏成功")
                        } else {
                            ToastUtils.showToast(BaseApplication.instance, it.message())
                        }
                    }
                }
            })
    }

    /**
     * Mirror of cancelCollect: on HTTP 200 it marks collected true on both the flag and the
     * current item.
     */
    private fun collect(articleId: Int) {
        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .addArticleCollect(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(data: Response<Void>?) {
                    LogUtils.logDebugTagged("Logger", "data$data")
                    data?.let {
                        if (it.code() == 200) {
                            val value = currentItem.value
                            collected.value = true
                            value?.isCollected = true
                            currentItem.value = value
                            ToastUtils.showToast(BaseApplication.instance, "收藏成功")
                        } else {
                            ToastUtils.showToast(BaseApplication.instance, it.message())
                        }
                    }
                }
            })
    }

    /**
     * The current item's own isCollected field picks the call, not the collected LiveData, so both
     * must be kept in step by collect and cancelCollect.
     */
    fun toggleCollect() {
        if (currentItem.value != null) {
            if (currentItem.value?.isCollected == true) {
                cancelCollect(currentItem.value!!.id)
            } else {
                collect(currentItem.value!!.id)
            }
        }
    }

    /**
     * Type 5 undoes a praise and type 2 adds one; praised is set only in sendPraise, so an item
     * shown as praised before any toggle starts from the null-means-not-praised branch.
     */
    fun togglePraise() {
        if (currentItem.value != null) {
            if (praised.value == true) {
                sendPraise(currentItem.value!!.id, 5)
            } else {
                sendPraise(currentItem.value!!.id, 2)
            }
        }
    }

    fun loadBanners(type: String, id: String) {
        ApiManager.getInstance().getApiService()
            .getFlyCardBanners(type, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<FlyCardBannerItem>>() {
                override fun onSuccess(data: List<FlyCardBannerItem>?) {
                    bannerList.value = data
                }

            })
    }

    /**
     * Requests a fixed page size of 20; each result replaces the whole list rather than appending
     * to it.
     */
    fun loadItems(categoryId: Int, page: Int) {
        ApiManager.getInstance().getApiService()
            .getFlyCards(categoryId, 20, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<FlyCardItem>>() {
                override fun onSuccess(data: List<FlyCardItem>?) {
                    itemList.value = data
                }

            })
    }

    /**
     * Posts a JSON body with the action type and this device's id; the like counter is updated
     * only after the server answers, never optimistically.
     */
    fun sendPraise(id: Int, type: Int) {
        val json = JSONObject()
        json.put("type", type)
        json.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance))
        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .postArticleStatistics(id, ApiManager.toRequestBody(json.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatisticsBean?>() {
                override fun dismissLoading() {
                    super.dismissLoading()
                }

                override fun onSuccess(data: StatisticsBean?) {
                    // A non-empty integral string in the response is shown as a points toast,
                    // whichever type was sent.
                    if (!data?.integral.isNullOrEmpty()) {
                        ToastUtils.showIntegralToast(BaseApplication.instance, data?.integral!!)
                    }

                    //设置数据
                    if (currentItem.value == null || likeCount.value == null) {
                        return
                    }

                    // For example, with likeCount at 7, type 2 stores 8 in both likeCount and the
                    // item, and a later type 5 brings both back to 7.
                    if (type == 2) {
                        praised.value = true
                        val value = currentItem.value
                        value?.isPraised = true
                        val like = likeCount.value
                        val count = like?.plus(1) ?: 0
                        likeCount.value = count
                        value?.likeCount = count
                        currentItem.value = value
                    } else if (type == 5) {
                        praised.value = false
                        val value = currentItem.value
                        value?.isPraised = false
                        val like = likeCount.value
                        val count = like?.minus(1) ?: 0
                        likeCount.value = count
                        value?.likeCount = count
                        currentItem.value = value
                    }
                }
            })
    }

}
