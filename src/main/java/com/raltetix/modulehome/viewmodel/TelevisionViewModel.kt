/*
 * Fetches TV and radio channel, programme and live-detail data and posts each response into its
 * own LiveData. Every loader follows the same path: it gets the API service, runs the request on
 * the RxJava io scheduler, switches to the Android main thread, and writes the result with
 * setValue in a BaseObserver's onSuccess, so observers are updated on the main thread. The loaders
 * share no state and can be called in any order. A display-name submission surfaces its reply only
 * as a toast.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.bean.TVChannelItem
import com.raltetix.request.bean.TVRadioChannelDetailItem
import com.raltetix.request.bean.TVRadioColumnBean
import com.raltetix.request.bean.TVRadioColumnDetailBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class TelevisionViewModel : BaseViewModel() {
    val channels = MutableLiveData<List<TVChannelItem>>()
    val radioColumn = MutableLiveData<TVRadioColumnBean>()
    val columnDetail = MutableLiveData<TVRadioColumnDetailBean>()
    val channelDetails = MutableLiveData<List<TVRadioChannelDetailItem>>()

    /** The title bar and its text, under the names the channel list layout reads. */
    @JvmField
    val titleBarVisible = headerVisible

    @JvmField
    val titleText = title

    /**
     * 获取栏目列表
     */
    fun loadChannels(programId: Int) {
        ApiManager.getInstance().getApiService()
            .getTvRadioChannels(programId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<TVChannelItem>>() {
                override fun onSuccess(data: List<TVChannelItem>?) {
                    // setValue also passes null through, so observers of channels must accept a
                    // null list when onSuccess receives no data.
                    channels.setValue(data)
                }
            })
    }

    /**
     * 获取栏目详情
     */
    fun loadRadioColumn(channelId: Int, pageIndex: Int) {
        // Requests page pageIndex with a fixed page size of 20, and each reply replaces
        // radioColumn rather than adding to it.
        ApiManager.getInstance().getApiService()
            .getTvRadioPrograms(channelId, pageIndex, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TVRadioColumnBean>() {
                override fun onSuccess(data: TVRadioColumnBean?) {
                    radioColumn.setValue(data)
                }
            })
    }

    /**
     * 获取直播详情
     */
    fun loadColumnDetail(channelId: Int, pageIndex: Int) {
        // Uses the same fixed page size of 20 as loadRadioColumn, but calls the programme-detail
        // endpoint and writes into columnDetail.
        ApiManager.getInstance().getApiService()
            .getTvRadioProgramDetail(channelId, pageIndex, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TVRadioColumnDetailBean>() {
                override fun onSuccess(data: TVRadioColumnDetailBean?) {
                    columnDetail.setValue(data)
                }
            })
    }


    /**
     * 获取直播详情列表
     */
    fun loadChannelDetails(id: Int) {
        ApiManager.getInstance().getApiService()
            .getTvRadioChannelDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<TVRadioChannelDetailItem>>() {
                override fun onSuccess(data: List<TVRadioChannelDetailItem>?) {
                    channelDetails.setValue(data)
                }
            })
    }

    fun submitDisplayName(id: Int, displayName: String) {
        // For submitDisplayName(5, "abc") the body is the JSON object
        // {"id":5,"displayName":"abc"}, turned into a string before it is wrapped as a request
        // body.
        val jb = JSONObject()
        jb.put("id", id)
        jb.put("displayName", displayName)
        val param = ApiManager.toRequestBody(jb.toString())
        ApiManager.getInstance().create(ApiService::class.java).postTvRadioStatistics(param)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(IntegralCallback())
    }

    /**
     * Shows the integral string from the statistics reply as a toast, using the application
     * instance so no screen reference is needed; a null bean or an empty integral shows nothing.
     */
    class IntegralCallback : BaseObserver<StatisticsBean?>() {
        override fun onSuccess(data: StatisticsBean?) {
            data?.let { statisticsBean ->
                val integral: String? = statisticsBean.integral
                if (!integral.isNullOrEmpty()) {
                    ToastUtils.showToast(
                        BaseApplication.instance,
                        integral
                    )
                }
            }
        }
    }
}
